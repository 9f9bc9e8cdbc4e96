/*
 * A harmful red effect: func_76397_a asks Solver.doEvery with the duration and a period of 4.0,
 * and func_76394_a hits the entity for a flat 1.0 through DamageSource.field_76372_a, the same for
 * every amplifier.
 */
package pelmetra.zettaimagic.mod.effects.list.reactions;

import java.awt.Color;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;

import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.mod.effects.EffectZettai;

public class InFlame extends EffectZettai {
    public InFlame() {
        super(EffectType.HARMFUL, Color.RED.getRGB());
    }
    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return Solver.doEvery(duration, 4.0);
    }
    @Override
    public void func_76394_a(@Nonnull LivingEntity entity, int amplifier) {
        entity.func_70097_a(DamageSource.field_76372_a, 1.0F);
    }
}
