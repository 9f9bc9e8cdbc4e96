/*
 * Casts an area spell, usable only from the zettai book and scroll, that strikes each enemy in
 * range with lightning and gives it the lightning resistance-cut effect. The base class calls
 * affectEntity per target, and on the client that call also draws thunder-coloured bursts at the
 * caster and the target. When the thunder_rage_rain config option is on, each affected target also
 * turns the world's weather into a thunderstorm.
 */
package pelmetra.zettaimagic.spells.high_magic.thunder;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.SpellAreaEffect;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

import pelmetra.zettaimagic.api.system.Configs;
import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.utils.magic_lib.MagicColors;
import pelmetra.zettaimagic.effects.ZettaiEffects;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class ThunderRage extends SpellAreaEffect
{
	public ThunderRage()
	{
		super("zettaimagic", "thunder_rage", SpellActions.SUMMON, false);
		targetAllies(false);
		this.addProperties("res_cut_ticks");
	}

    @Override
    protected boolean affectEntity(World world, Vec3d origin, @Nullable EntityLivingBase caster, EntityLivingBase target, int targetCount, int ticksInUse, SpellModifiers modifiers)
    {
        if(world.field_72995_K) {
            if(caster != null) {
            	ParticlePrefab.MagicSizing(world, "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, 0, 0, 0, 200, 0,0,30, 1, 0.0F, 15.0F, MagicColors.Thunder, Color.BLUE, false);
            	ParticlePrefab.MagicSizing(world, "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, 0, 0, 0, 200, 0,0,125, 1, 0.0F, 15.0F, MagicColors.Thunder, Color.BLUE, false);
            }

            ParticlePrefab.MagicSizing(world, "magic_explosion_empty", target.field_70165_t, target.field_70163_u, target.field_70161_v, 0, 0, 0, 200, 0,5,5, 1, 0.0F, 15.0F, MagicColors.Thunder, Color.BLUE, false);
        }

        if(target != null) {
            // The effect lasts as many ticks as the registered "res_cut_ticks" property holds.
            target.func_70690_d(new PotionEffect(ZettaiEffects.cut_res_lightning, this.getProperty("res_cut_ticks").intValue()));
            
        	// The final true makes the bolt effect-only, so it looks and sounds like lightning but
        	// sets no fire and does not strike entities.
        	world.func_72838_d(new EntityLightningBolt(world, target.field_70165_t, target.field_70163_u, target.field_70161_v, true));
        	
        	if (Configs.ZettaiMagicConfig.thunder_rage_rain) {
	            // The weather is rewritten once per affected target, so hitting several enemies
	            // just resets the same timers again.
	            WorldInfo worldinfo = world.func_72912_H();
	            // A clear-weather time of 0 lets the rain and thunder timers run instead of
	            // holding the sky clear. Each is set to 1200 ticks, about one minute at 20 ticks
	            // per second, before the world next toggles it.
	            worldinfo.func_176142_i(0);
	            worldinfo.func_76080_g(1200);
	            worldinfo.func_76090_f(1200);
	            worldinfo.func_76084_b(true);
	            // Both flags are set, since thunder shows only while it is also raining.
	            worldinfo.func_76069_a(true);
        	}

            return true;
        }
        return false;
    }
    
    @Override
    public boolean applicableForItem(Item item) {
    	return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
    }
}
