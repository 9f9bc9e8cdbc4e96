/*
 * Casts an area spell, usable only from the zettai book and scroll, that tosses each enemy in
 * range upward and gives it the sorcery resistance-cut effect. The area-effect base class calls
 * affectEntity once per target. On the client side the same call draws green bursts at the caster
 * and at the target. The effect's length is the "res_cut_ticks" property.
 */
package pelmetra.zettaimagic.spells.high_magic.sorcery;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.SpellAreaEffect;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.effects.ZettaiEffects;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class GravityInvertation extends SpellAreaEffect
{
	public GravityInvertation()
	{
		super("zettaimagic", "gravity_invertation", SpellActions.SUMMON, false);
		targetAllies(false);
		// Registering the property here is what lets getProperty("res_cut_ticks") find a value in
		// affectEntity, where it sets the effect length in ticks.
		this.addProperties("res_cut_ticks");
	}

    @Override
    protected boolean affectEntity(World world, Vec3d origin, @Nullable EntityLivingBase caster, EntityLivingBase target, int targetCount, int ticksInUse, SpellModifiers modifiers)
    {
        // Particles are drawn only when the world is client side; the velocity, effect and sounds
        // below run on both sides.
        if(world.field_72995_K) {
            if(caster != null) {
            	ParticlePrefab.MagicSizing(world, "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, 0, 0, 0, 200, 0,0,30, 1, 0.0F, 15.0F, Color.GREEN, Color.GREEN, false);
            	ParticlePrefab.MagicSizing(world, "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, 0, 0, 0, 200, 0,0,125, 1, 0.0F, 15.0F, Color.GREEN, Color.GREEN, false);
            }

            ParticlePrefab.MagicSizing(world, "magic_explosion_empty", target.field_70165_t, target.field_70163_u, target.field_70161_v, 0, 0, 0, 200, 0,5,5, 1, 0.0F, 15.0F, Color.GREEN, Color.GREEN, false);
        }

        // A null target skips every effect and returns false.
        if(target != null) {
            // Adds 0.5 to the target's vertical velocity on top of whatever motion it already has,
            // rather than replacing it.
            target.func_70024_g(0, 0.5, 0);
            target.func_70690_d(new PotionEffect(ZettaiEffects.cut_res_sorcery, this.getProperty("res_cut_ticks").intValue()));
        	if (caster != null) {caster.func_184185_a(Sounds.speedup, 0.5f, 1.2f);}
            target.func_184185_a(Sounds.speedup, 0.5f, 1.2f);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean applicableForItem(Item item) {
    	return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
    }
}
