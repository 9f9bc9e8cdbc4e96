/*
 * Static helpers that wrap an Effect in an EffectInstance and apply it to a LivingEntity, plus a
 * registry lookup of an Effect by id.
 */
package pelmetra.zettaimagic.api.utils;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Alchemy {

    public static void apply(LivingEntity target, Effect efect, int duration, int amplifier) {
        // The amplifier is passed straight to EffectInstance, so 0 gives the effect's base
        // strength.
        target.func_195064_c(new EffectInstance(efect, duration, amplifier));
    }

    public static void apply(LivingEntity target, Effect efect, int duration) {
        target.func_195064_c(new EffectInstance(efect, duration, 0));
    }

    public static void apply(LivingEntity target, Effect efect) {
        // Uses a fixed duration computed by Solver.asTicks(6.0) and amplifier 0.
        target.func_195064_c(new EffectInstance(efect, Solver.asTicks(6.0), 0));
    }

    @Nullable
    public static Effect getEffect(ResourceLocation potion_id) {
        return ForgeRegistries.POTIONS.getValue(potion_id);
    }
}
