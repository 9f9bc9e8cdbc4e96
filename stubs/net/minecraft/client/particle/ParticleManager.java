// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;

/** Makes each particle through the factory registered for its type, and ticks the particles. */
public class ParticleManager {
    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    public ParticleManager() {
        // Every type gets the same plain particle here, unlike Minecraft, which registers its own
        // factory for each vanilla type.
        for (BasicParticleType type : ParticleTypes.all()) func_215234_a(type, sprites -> Plain::new);
    }

    @FunctionalInterface
    public interface IParticleMetaFactory<T extends IParticleData> {
        IParticleFactory<T> create(IAnimatedSprite sprites);
    }

    public <T extends IParticleData> void func_215234_a(ParticleType<T> type, IParticleMetaFactory<T> factory) {
        factories.put(type, factory.create((age, maxAge) -> type.getRegistryName() + "_" + age));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Particle addParticle(ClientWorld world, IParticleData data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        IParticleFactory<IParticleData> factory = (IParticleFactory<IParticleData>) factories.get(data.getType());
        Particle particle = factory == null ? null : factory.func_199234_a(data, world, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) particles.add(particle);
        return particle;
    }

    public List<Particle> getParticles() { return particles; }

    /**
     * There is no cap here, while Minecraft holds at most 16384 particles per render type and
     * takes new ones in only at its next tick.
     */
    public void tick() {
        for (Particle particle : new ArrayList<>(particles)) particle.func_189213_a();
        particles.removeIf(p -> !p.isAlive());
    }

    public void clearEffects() { particles.clear(); }

    /** The stand-in's particle for vanilla types. */
    private static class Plain extends SpriteTexturedParticle {
        Plain(IParticleData data, ClientWorld world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        }

        @Override
        public IParticleRenderType func_217558_b() { return IParticleRenderType.PARTICLE_SHEET_OPAQUE; }
    }
}
