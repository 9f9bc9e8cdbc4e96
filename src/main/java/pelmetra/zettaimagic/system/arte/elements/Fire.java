/*
 * Applies fire spell effects chosen by keywords found anywhere in a message, scaled by multiplier
 * and limited by soulPower. Cast tests the "are" branch and then the "arum" branch. Each branch
 * that runs raises used, and a branch is skipped once used reaches soulPower. It returns true if
 * any branch ran. The two private helpers call the world's explosion method at the caster's block
 * position and differ only in its two boolean flags.
 */
package pelmetra.zettaimagic.system.arte.elements;

import electroblob.wizardry.registry.WizardryPotions;
import electroblob.wizardry.util.BlockUtils;
import electroblob.wizardry.util.EntityUtils;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Fire {
    public static boolean Cast(EntityPlayer caster, String message, int multiplier, int soulPower){
        int used = 0;
        // The potion amplifier is multiplier capped at 4: multiplier 6 gives 4, and multiplier 2
        // gives 2.
        int multiply = 4;
        if(multiplier<4) multiply = multiplier;
        boolean cast = false;

        // Matching is by substring, so a message containing "fare" or "faremi" also passes this
        // test. With soulPower 1 only this branch can run, and with soulPower 0 or less neither
        // branch runs and Cast returns false.
        if(message.contains("are") && used<soulPower) {
            // For example, multiplier 3 gives 600 ticks of the effect at amplifier 3, while
            // multiplier 1 or 2 instead sets the caster alight for 5 or 10 seconds.
            int duration = 200 * multiplier;
            if (multiplier <= 2){
                caster.func_70015_d(5*multiplier); //Fire On player
            } else {
                 caster.func_70690_d(new PotionEffect(MobEffects.field_76426_n, duration,multiply)); // Fire res
            }
            used++; cast = true;
        }
        if(message.contains("arum") && used<soulPower) {
            BlockPos pos = caster.func_180425_c();
            int duration = 120 * multiplier; World world = caster.func_130014_f_();
            if(BlockUtils.canPlaceBlock(caster, world, pos) && BlockUtils.canBreakBlock(caster, world, pos)) {
                if(multiplier>2) {
                    // Set to true only for the explosion calls below and reset to false right
                    // after, so it does not outlast the cast.
                    caster.func_184224_h(true);
                    // Both explosion keywords can fire in one cast, each with power multiplier*2,
                    // which is 6 at multiplier 3.
                    if(message.contains("flameri")) FlameExplosion(caster, world, pos, multiplier*2);
                    if(message.contains("explado")) GrateExplosion(caster, world, pos, multiplier*2);
                    caster.func_184224_h(false);
                } else {
                    caster.func_70015_d(3*multiplier);
                }
            }
            // Runs whether or not the block check above passed, with a radius of 3*multiplier,
            // which is 9 at multiplier 3.
            if(message.contains("applum") || message.contains("applo"))
            {
                List<EntityLivingBase> list = EntityUtils.getEntitiesWithinRadius(3*multiplier, caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, world, EntityLivingBase.class);
                for(EntityLivingBase entityLivingBase : list) {
                    // Only entities whose func_110124_au() result is a different object from the
                    // caster's are affected.
                    if(entityLivingBase.func_110124_au() != caster.func_110124_au()){
                        if(message.contains("fare"))
                            entityLivingBase.func_70690_d(new PotionEffect(WizardryPotions.fireskin, duration,multiply));
                        // A message containing "faremi" also contains "fare", so those targets get
                        // both the potion effect and the burning.
                        if(message.contains("faremi"))
                            entityLivingBase.func_70015_d(3*multiplier);
                    }
                }
            }
            used++; cast = true;
        }
        return cast;
    }

    private static void FlameExplosion(EntityPlayer caster, World world, BlockPos pos, float power)
    {
        world.func_72885_a(caster, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), power, true, false);
    }

    private static void GrateExplosion(EntityPlayer caster, World world, BlockPos pos, float power)
    {
        world.func_72885_a(caster, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), power, false, true);
    }
}
