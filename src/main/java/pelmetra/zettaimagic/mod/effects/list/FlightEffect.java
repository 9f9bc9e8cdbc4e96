/*
 * Acts every tick on players only. For a non-creative player who is off the ground, has fallen
 * more than 2 blocks, is not already gliding, is not in water and has no levitation, it starts
 * elytra-style fall flying.
 */
package pelmetra.zettaimagic.mod.effects.list;

import java.awt.Color;

import javax.annotation.Nonnull;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;

import pelmetra.zettaimagic.mod.effects.EffectZettai;

public class FlightEffect extends EffectZettai {

    public FlightEffect() {
        super(EffectType.NEUTRAL, Color.GREEN.getRGB());
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(@Nonnull LivingEntity entity, int amplifier) {
        if (entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // The gliding check stops the start call from repeating once flight has begun, and a
            // fall above 2 is needed before gliding can start.
            if (!player.func_184812_l_() && !player.func_233570_aj_() &&
                    player.field_70143_R > 2 && !player.func_184613_cA() &&
                    !player.func_70090_H() && !player.func_70644_a(Effects.field_188424_y)) {
                player.func_226567_ej_();
            }
        }
    }
}
