/*
 * A beneficial green effect whose readiness check always returns true, so it acts every tick,
 * setting the entity's fall distance to zero and leaving no accumulated fall to be damaged by on
 * landing.
 */
package pelmetra.zettaimagic.mod.effects.list;

import java.awt.Color;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectType;

import pelmetra.zettaimagic.mod.effects.EffectZettai;

public class FallCancelEffect extends EffectZettai {

    public FallCancelEffect() {
        super(EffectType.BENEFICIAL, Color.GREEN.getRGB());
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(@Nonnull LivingEntity entity, int amplifier) {
        entity.field_70143_R = 0;
    }
}
