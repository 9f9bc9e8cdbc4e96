/*
 * Declares four simple particle types and, on the client, binds each one to the Factory of its
 * particle class so the particle manager can build them.
 */
package pelmetra.zettaimagic.mod.registers;

import net.minecraft.client.particle.ParticleManager;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import pelmetra.zettaimagic.mod.particles.InscriptionParticle;
import pelmetra.zettaimagic.mod.particles.MagicParticle;
import pelmetra.zettaimagic.mod.particles.WaterParticle;
import pelmetra.zettaimagic.mod.particles.WindParticle;

public class ZettaiParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "zettaimagic");
    public static final RegistryObject<BasicParticleType> INSCRIPTION = PARTICLES.register("inscription", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> WIND = PARTICLES.register("wind", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> WATER = PARTICLES.register("water", () -> new BasicParticleType(false));
    public static final RegistryObject<BasicParticleType> MAGIC = PARTICLES.register("magic", () -> new BasicParticleType(false));

    /**
     * Must run after the particle types are registered, since each get() resolves a
     * RegistryObject. The manager passes each Factory constructor a sprite set, which
     * MagicParticle.Factory uses to texture every particle it creates.
     */
    public static void registerParticles(ParticleManager manager){
        manager.func_215234_a(INSCRIPTION.get(), InscriptionParticle.Factory::new);
        manager.func_215234_a(WIND.get(), WindParticle.Factory::new);
        manager.func_215234_a(WATER.get(), WaterParticle.Factory::new);
        manager.func_215234_a(MAGIC.get(), MagicParticle.Factory::new);
    }

}
