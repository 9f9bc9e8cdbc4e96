/*
 * Runs every tick on the entity that has it. On each interval chosen by Solver.doEvery it puts out
 * fire, heals, stops the motion of nearby entities and slows the living ones. On the client in
 * that same interval it also draws a circle of water particles and plays a sound. Separately, each
 * client tick spawns two water particles that drift upward near the entity.
 */
package pelmetra.zettaimagic.mod.effects.list;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Alchemy;
import pelmetra.zettaimagic.api.utils.Lib;
import pelmetra.zettaimagic.api.utils.MagicColors;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.api.utils.Wizard;
import pelmetra.zettaimagic.mod.effects.EffectZettai;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

public class WaterAura extends EffectZettai {

    public WaterAura() {
        super(EffectType.BENEFICIAL, MagicColors.Icy.getRGB());
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(@Nonnull LivingEntity entity, int amplifier) {
        final World world = entity.func_130014_f_();
        // Limits the heavier work to the interval Solver.doEvery derives from the entity and 2.0;
        // the particle loop below this block runs every tick.
        if (Solver.doEvery(entity, 2.0)) {
            entity.func_70066_B();
            if (entity.func_110143_aJ() < entity.func_110138_aP()) {
                // Healing scales with the amplifier, so amplifier 0 heals 0 and amplifier 2 heals
                // 2.2; the health check skips healing at full health.
                entity.func_70691_i(1.1f * amplifier);
            }

            // Collects every entity inside the holder's bounding box grown by 3 blocks on each
            // side, excluding the holder, and then sets each one's motion to zero.
            List<Entity> list = world.func_175647_a(Entity.class,entity.func_174813_aQ().func_186662_g(3.0), e1 -> e1 != entity);
            for (Entity e : list) {
                e.func_213293_j(0, 0, 0);
                // Only living entities can receive a potion effect, hence the type check and cast
                // before the slowness is passed to Alchemy.apply.
                if (e instanceof LivingEntity) {
                    Alchemy.apply(
                            (LivingEntity) e,
                            Effects.field_76421_d,
                            40,
                            1
                    );
                }
            }

            if (Lib.isClient(world)) {
                final IParticleData data = ZettaiParticles.WATER.get();
                Wizard.createCircle(world,data, entity.func_213303_ch(), 0.5, 3);
                world.func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
                        SoundEvents.field_203253_U, SoundCategory.MASTER, 1.4f,1f, true);
            }
        }

        if (Lib.isClient(world)) {
            final IParticleData data = ZettaiParticles.WATER.get();

            // Two particles per tick, each offset on every axis by Solver.randRange(2.0), with an
            // upward velocity of 0.5.
            for (int i = 0; i < 2; i++) {
                world.func_195594_a(
                        data,
                        entity.func_226277_ct_() + Solver.randRange(2.0),
                        entity.func_226278_cu_() + Solver.randRange(2.0),
                        entity.func_226281_cx_() + Solver.randRange(2.0),
                        0, 0.5, 0
                );
            }
        }
    }
}
