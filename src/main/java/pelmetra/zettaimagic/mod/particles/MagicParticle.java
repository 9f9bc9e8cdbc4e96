/*
 * Client-side particle that appears just above its spawn point, then fades out and shrinks until a
 * randomly chosen lifetime ends. The nested Factory is what the particle manager calls for each
 * spawn request: it picks a random scale, builds the particle and assigns its sprite from the
 * sprite set. Each tick then lowers alpha and scale, and the light override fixes the low part of
 * the packed light value.
 */
package pelmetra.zettaimagic.mod.particles;

import javax.annotation.Nonnull;

import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import pelmetra.zettaimagic.api.utils.Solver;

public class MagicParticle extends SpriteTexturedParticle {
    protected MagicParticle(ClientWorld world, double x, double y, double z, float scale, IAnimatedSprite spriteWithAge) {
        super(world, x, y, z);
        this.func_70541_f(scale);
        this.field_190017_n = true;
        this.field_187129_i = 0;
        this.field_187130_j = 0.03;
        this.field_187131_k = 0;
        // Previous and current positions are both set to the spawn point plus the initial motion,
        // so the particle starts 0.03 above y.
        this.field_187123_c = x + this.field_187129_i;
        this.field_187124_d = y + this.field_187130_j;
        this.field_187125_e = z + this.field_187131_k;
        this.field_187126_f = this.field_187123_c;
        this.field_187127_g = this.field_187124_d;
        this.field_187128_h = this.field_187125_e;
        this.field_70545_g = 0F;
        this.func_187114_a(Solver.asTicks(Solver.randDouble(0.5, 1.5)));
    }

    @Nonnull
    @Override
    public IParticleRenderType func_217558_b() {
        return IParticleRenderType.field_217603_c;
    }

    @Override
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) {
            func_187112_i();
        } else {
            // Fade falls linearly with age; for example, lifetime 20 at age 10 gives alpha 0.5.
            // Scale is multiplied by it every tick, so size shrinks faster than alpha.
            float fade = (float)this.field_70546_d / this.field_70547_e;
            fade = 1F - fade;
            this.func_82338_g(fade);
            this.field_70544_f *= fade;
        }
    }
    @Override
    public int func_189214_a(float partialTicks) {
        int light = super.func_189214_a(partialTicks);
        int skyLight = 240;
        // Keeps the byte at bits 16–23 of the packed light and forces the low part to 240; for
        // example, 0x00A00050 becomes 0x00A000F0.
        int blockLight = light >> 16 & 0x00FF;
        return skyLight | blockLight << 16;
    }
    @OnlyIn(Dist.CLIENT)
    public static class Factory implements IParticleFactory<BasicParticleType>
    {
        private final IAnimatedSprite spriteSet;

        public Factory(IAnimatedSprite spriteSet){ this.spriteSet = spriteSet; }

        @Override
        public Particle func_199234_a(@Nonnull BasicParticleType typeIn, @Nonnull ClientWorld worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Type and speeds are ignored, and scale is random in 0.4–0.6.
            MagicParticle particle = new MagicParticle(worldIn, x, y, z, Solver.randFloat(0.4F, 0.6F), spriteSet);
            particle.func_217568_a(spriteSet);
            return particle;
        }
    }
}
