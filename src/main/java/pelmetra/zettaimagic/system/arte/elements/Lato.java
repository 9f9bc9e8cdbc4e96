/*
 * Applies light-themed effects from message keywords through three branches tested in order: "are"
 * acts on the caster, "arum" acts on the caster plus nearby entities, and "aluru" acts on entities
 * in a much wider radius. Durations and radius scale with multiplier, the amplifier is multiplier
 * capped at 4, and soulPower caps how many branches run, counted in used. The "latere" option
 * places a WizardryBlocks magic light and, if a TileEntityTimer is there, sets its lifetime. Cast
 * returns true when any branch ran.
 */
package pelmetra.zettaimagic.system.arte.elements;

import electroblob.wizardry.item.ItemArtefact;
import electroblob.wizardry.registry.WizardryBlocks;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.tileentity.TileEntityTimer;
import electroblob.wizardry.util.EntityUtils;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class Lato {
    public static boolean Cast(EntityPlayer caster, String message, int multiplier, int soulPower) {
        boolean cast = false;
        World world = caster.func_130014_f_();
        int multiply = 4;
        if(multiplier<4) multiply = multiplier;
        // The area radius has no cap: multiplier 3 gives 6 blocks, and the "aluru" branch then
        // reaches 21.
        int radium = multiplier * 2;
        int used = 0;

        if(message.contains("are") && used<soulPower) {
            int duration = 240 * multiplier;
            // An extra short effect for weak casts lasting 120*multiplier ticks, which is 240 at
            // multiplier 2. From multiplier 3 up it is not applied.
            if(multiplier <= 2) {
                caster.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 120*multiplier, multiply));
            }
            if(message.contains("seru"))
                caster.func_70690_d(new PotionEffect(MobEffects.field_188423_x, duration,multiply));
            if(message.contains("orom"))
                caster.func_70690_d(new PotionEffect(MobEffects.field_76439_r, duration,multiply));
            if(message.contains("halo"))
                caster.func_70690_d(new PotionEffect(MobEffects.field_76428_l, duration,multiply));
            if(message.contains("defendi"))
                caster.func_70690_d(new PotionEffect(MobEffects.field_76429_m, duration,multiply));
            if(message.contains("latere")) {
                // The block is placed first and the tile entity at the same position is looked up
                // afterwards. The instanceof check skips the lifetime step if no timer ended up
                // there.
                world.func_175656_a(caster.func_180425_c(),WizardryBlocks.magic_light.func_176223_P());
                if(world.func_175625_s(caster.func_180425_c()) instanceof TileEntityTimer) {
                    // Set to -1 when the caster has the charm_light artefact active, otherwise to
                    // 120*multiplier ticks, which is 360 at multiplier 3.
                    int lifetime = ItemArtefact.isArtefactActive(caster, WizardryItems.charm_light) ? -1 : (int) (120F * multiplier);
                    ((TileEntityTimer) world.func_175625_s(caster.func_180425_c())).setLifetime(lifetime);
                }
            }
            used++; cast = true;
        }
        if(message.contains("arum") && used<soulPower) {
            int duration = 120 * multiplier;
            // Applied to the caster for multipliers up to 4 and skipped at 5 or more.
            if(multiplier<5)
                caster.func_70690_d(new PotionEffect(MobEffects.field_76437_t, duration,multiply));
            // Without "applum" or "applo", this branch applies only the self effect above, yet it
            // still uses a soul slot and counts as a cast.
            if(message.contains("applum") || message.contains("applo"))
            {
                List<EntityLivingBase> list = EntityUtils.getEntitiesWithinRadius(radium, caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, caster.func_130014_f_(), EntityLivingBase.class);
                for(EntityLivingBase entityLivingBase : list) {
                    if(entityLivingBase.func_110124_au() != caster.func_110124_au()){
                        // Here "seru" gives targets the effect that "orom" gives the caster in the
                        // "are" branch, and "orom" has no area form.
                        if(message.contains("seru"))
                            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76439_r, duration,multiply));
                        if(message.contains("halo"))
                            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76428_l, duration,multiply));
                        if(message.contains("defendi"))
                            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76429_m, duration,multiply));
                        if(message.contains("latere")) {
                            world.func_175656_a(entityLivingBase.func_180425_c(),WizardryBlocks.magic_light.func_176223_P());
                            if(world.func_175625_s(entityLivingBase.func_180425_c()) instanceof TileEntityTimer) {
                                int lifetime = ItemArtefact.isArtefactActive(caster, WizardryItems.charm_light) ? -1 : (int) (120F * multiplier);
                                ((TileEntityTimer) world.func_175625_s(entityLivingBase.func_180425_c())).setLifetime(lifetime);
                            }
                        }
                    }
                }
            }
            used++; cast = true;
        }
        // This branch acts only through the "applum"/"applo" option. Without that option nothing
        // is applied, but the branch still uses a slot and makes Cast return true.
        if(message.contains("aluru") && used<soulPower) {
            int duration = 120 * multiplier;
            if(message.contains("applum") || message.contains("applo"))
            {
                // The radius is 15 plus 2*multiplier, which is 19 at multiplier 2.
                List<EntityLivingBase> list = EntityUtils.getEntitiesWithinRadius(15+radium, caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, caster.func_130014_f_(), EntityLivingBase.class);
                for(EntityLivingBase entityLivingBase : list) {
                    if(entityLivingBase.func_110124_au() != caster.func_110124_au()){
                        if(message.contains("seru"))
                            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76439_r, duration,multiply));
                        if(message.contains("halo"))
                            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76428_l, duration,multiply));
                        if(message.contains("defendi"))
                            entityLivingBase.func_70690_d(new PotionEffect(MobEffects.field_76429_m, duration,multiply));
                        if(message.contains("latere")) {
                            world.func_175656_a(entityLivingBase.func_180425_c(),WizardryBlocks.magic_light.func_176223_P());
                            if(world.func_175625_s(entityLivingBase.func_180425_c()) instanceof TileEntityTimer) {
                                int lifetime = ItemArtefact.isArtefactActive(caster, WizardryItems.charm_light) ? -1 : (int) (120F * multiplier);
                                ((TileEntityTimer) world.func_175625_s(entityLivingBase.func_180425_c())).setLifetime(lifetime);
                            }
                        }
                    }
                }
            }
            used++; cast = true;
        }
        return cast;
    }
}
