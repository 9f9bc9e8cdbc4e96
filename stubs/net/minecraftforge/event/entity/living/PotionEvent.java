// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

public class PotionEvent extends LivingEvent {
    @Nullable
    private final EffectInstance effect;

    public PotionEvent(LivingEntity living, @Nullable EffectInstance effect) {
        super(living);
        this.effect = effect;
    }

    @Nullable
    public EffectInstance getPotionEffect() { return effect; }

    /** Posted before the new effect is put on the entity. */
    public static class PotionAddedEvent extends PotionEvent {
        public PotionAddedEvent(LivingEntity living, @Nullable EffectInstance old, EffectInstance effect) {
            super(living, effect);
        }
    }

    /** Posted when an effect is taken off before it runs out: removed or cured. */
    public static class PotionRemoveEvent extends PotionEvent {
        private final Effect potion;

        public PotionRemoveEvent(LivingEntity living, EffectInstance effect) {
            super(living, effect);
            this.potion = effect.func_188419_a();
        }

        public Effect getPotion() { return potion; }
    }

    /** Posted on the server when an effect runs out and is taken off. */
    public static class PotionExpiryEvent extends PotionEvent {
        public PotionExpiryEvent(LivingEntity living, EffectInstance effect) { super(living, effect); }
    }
}
