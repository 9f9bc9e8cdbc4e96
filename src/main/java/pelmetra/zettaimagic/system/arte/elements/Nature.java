/*
 * Applies nature effects from message keywords. "are" buffs the caster, while "arum" together with
 * "applum" or "applo" affects nearby entities other than the caster. The amplifier is multiplier
 * capped at 4, durations are 240*multiplier ticks, and soulPower caps how many of the two branches
 * run. Cast returns true if any branch ran.
 */
package pelmetra.zettaimagic.system.arte.elements;

import electroblob.wizardry.util.EntityUtils;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

public class Nature {
    public static boolean Cast(EntityPlayer caster, String message, int multiplier, int soulPower) {
        boolean cast = false;
        int multiply = 4;
        if(multiplier<4) multiply = multiplier;
        int used = 0;

        if(message.contains("are") && used<soulPower) {
            int duration = 240 * multiplier;
            if(message.contains("nu"))
                caster.func_70690_d(new PotionEffect(MobEffects.field_76424_c, duration, multiply));
            // At most one of these two effects applies. "haste" counts only at multiplier 4 or
            // more, and the fallback applies only below 2. So multipliers 2 and 3 add neither, and
            // multiplier 1 gets the fallback even with "haste".
            if(multiplier>=4 && message.contains("haste"))
                caster.func_70690_d(new PotionEffect(MobEffects.field_76422_e, duration, multiply));
            else if(multiplier < 2)
                caster.func_70690_d(new PotionEffect(MobEffects.field_76419_f, duration, multiply));
            used++; cast = true;
        }
        if(message.contains("arum") && used<soulPower) {
            int duration = 240 * multiplier;
            if(message.contains("applum") || message.contains("applo"))
            {
                // The radius uses the capped multiply, so it tops out at 8 blocks: multiplier 6
                // gives 8 and multiplier 2 gives 4. A multiplier of zero or less gives a radius of
                // 0 or less.
                List<EntityLivingBase> list = EntityUtils.getEntitiesWithinRadius(2* multiply, caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, caster.func_130014_f_(), EntityLivingBase.class);
                for(EntityLivingBase entityLivingBase : list) {
                    if(entityLivingBase.func_110124_au() != caster.func_110124_au()){
                        if(message.contains("poiso"))
                            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76436_u, duration, multiply));
                        // This effect needs multiplier 4 or more, while the poison option above
                        // has no such threshold.
                        if(multiplier>3 && message.contains("hatos"))
                            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76421_d, duration, multiply));
                    }
                }
            }
            used++; cast = true;
        }
        return cast;
    }
}
