/*
 * A harmful magenta effect that deals 1 point of magic damage whenever Solver.doEvery, given the
 * remaining duration and 2.0, returns true; the amplifier is ignored, so effect level does not
 * change the damage.
 */
package pelmetra.zettaimagic.mod.effects.list;

import java.awt.Color;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.mod.effects.EffectZettai;

public class MagicPoison extends EffectZettai {

    public MagicPoison() {
        super(EffectType.HARMFUL, Color.MAGENTA.getRGB());
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return Solver.doEvery(duration, 2.0);
    }

    @Override
    public void func_76394_a(@Nonnull LivingEntity entity, int amplifier) {
        entity.func_70097_a(DamageSource.field_76376_m, 1f);
    }
}
