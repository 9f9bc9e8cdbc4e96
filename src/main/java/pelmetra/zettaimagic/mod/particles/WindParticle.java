/*
 * Creates wind particles on the client through Factory, which keeps one sprite set and hands it to
 * each new WindParticle; apart from the random scale, all behaviour comes from MagicParticle.
 */
package pelmetra.zettaimagic.mod.particles;

import javax.annotation.Nonnull;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import pelmetra.zettaimagic.api.utils.Solver;

/**
 * Rises, fades and expires as MagicParticle does.
 */
public class WindParticle extends MagicParticle {
    protected WindParticle(ClientWorld world, double x, double y, double z, float scale, IAnimatedSprite spriteWithAge) {
        super(world, x, y, z, scale, spriteWithAge);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Factory implements IParticleFactory<BasicParticleType>
    {
        /**
         * Set once in the constructor and reused for every spawn.
         */
        private final IAnimatedSprite spriteSet;

        public Factory(IAnimatedSprite spriteSet){ this.spriteSet = spriteSet; }

        @Override
        public Particle func_199234_a(@Nonnull BasicParticleType typeIn, @Nonnull ClientWorld worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // randFloat(0.4F, 0.6F) returns from 0.4 up to just under 0.6, for example 0.4 + 0.75
            // * 0.2 = 0.55; the given speeds and typeIn are not read.
            WindParticle particle = new WindParticle(worldIn, x, y, z, Solver.randFloat(0.4F, 0.6F), spriteSet);
            particle.func_217568_a(spriteSet);
            return particle;
        }
    }
}
