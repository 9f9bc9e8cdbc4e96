/*
 * Applies or removes potion effects on one living entity, looping over the varargs so that each
 * potion is handled on its own and an empty list does nothing. The "Hide" variants pass false for
 * both the ambient and particle flags, which hides the swirl. Overloads without a multiplier use
 * amplifier 0, the effect's first level.
 */
package pelmetra.zettaimagic.util.magic_lib;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class Alchemy {
	
	/** Applies the effects with hidden particles.*/
	public static void applyPotionHide(EntityLivingBase entity, int duration, int multiplier, Potion... effects) {
		for (Potion effect : effects) {
			entity.func_70690_d(new PotionEffect(effect, duration, multiplier, false, false));
		}
	}
	
    public static void applyPotionHide(EntityLivingBase entity, int duration, Potion... effects) {
        for (Potion effect : effects) {
        	entity.func_70690_d(new PotionEffect(effect, duration, 0, false, false));
        }
    }
    
	public static void applyPotion(EntityLivingBase entity, int duration, int multiplier, Potion... effects) {
		for (Potion effect : effects) {
			entity.func_70690_d(new PotionEffect(effect, duration, multiplier));
		}
	}
	
    public static void applyPotion(EntityLivingBase entity, int duration, Potion... effects) {
        for (Potion effect : effects) {
        	entity.func_70690_d(new PotionEffect(effect, duration, 0));
        }
    }
    
    public static void removePotion(EntityLivingBase entity, Potion... effects) {
    	for (Potion effect : effects) {
    		// Removal runs only for effects that are active on the entity.
    		if (entity.func_70644_a(effect)) {
    			entity.func_184589_d(effect);
    		}
    	}
    }
}
