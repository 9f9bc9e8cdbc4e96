/*
 * Builds a continuous area spell that treats undead and living targets in opposite ways. Each
 * undead target in range is set on fire, takes a little radiant damage and gets a
 * healing-resistance cut. Every other target instead gets a minute of glowing, strong resistance
 * and speed. Both branches then play the aura sound and mark the target with a client-side leyline
 * particle.
 */
package pelmetra.zettaimagic.spells.high_magic.light;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.SpellAreaEffect;
import electroblob.wizardry.util.MagicDamage;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.effects.ZettaiEffects;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class Blessing extends SpellAreaEffect
{
	public Blessing() {
		// The final true makes the spell continuous, so affectEntity keeps running while the spell
		// is held.
		super("zettaimagic", "blessing", SpellActions.SUMMON, true);
		targetAllies(true);
		addProperties("res_cut_ticks");
	}
	@Override
	protected boolean affectEntity(World world, Vec3d origin, @Nullable EntityLivingBase caster, EntityLivingBase target, int targetCount, int ticksInUse, SpellModifiers modifiers) {
		if (target != null)
		{
			// Only the creature attribute decides the branch. Undead are harmed even though allies
			// are targeted.
			if (target.getCreatureAttribute() == EnumCreatureAttribute.UNDEAD)
			{
				// setFire takes seconds, so the target burns for five seconds.
				target.setFire(5);
				// A caster that is null is passed straight into the damage source.
				target.attackEntityFrom(MagicDamage.causeDirectMagicDamage(caster, MagicDamage.DamageType.RADIANT, true), 0.5f);
				target.addPotionEffect(new PotionEffect(ZettaiEffects.cut_res_healing, getProperty("res_cut_ticks").intValue()));
			}
			else
			{
				// Each buff lasts 1200 ticks, which is 60 seconds.
				target.addPotionEffect(new PotionEffect(MobEffects.GLOWING, 1200));
				// Amplifier 3 is Resistance IV, and amplifier 2 on the next line is Speed III.
				target.addPotionEffect(new PotionEffect(MobEffects.RESISTANCE, 1200, 3));
				target.addPotionEffect(new PotionEffect(MobEffects.SPEED, 1200, 2));
			}
			target.playSound(Sounds.aura, 0.1f, 2f);
			if (caster != null) caster.playSound(Sounds.aura, 0.1f, 2f);
			// The marker is drawn only on the client, once for each affected target.
			if (world.isRemote)	ParticlePrefab.MagicStaticStaying(world, "leyline", target.posX, target.posY, target.posZ, 0, 0, 0, 2, 0, 3, 1, 0, 0, MagicColor.Holy, Color.WHITE, false);
			return true;
		}
		return false;
	}
	/**
	 * Only the Zettai book and scroll may hold this spell. Any other item returns false.
	 */
	public boolean applicableForItem(Item item) { return (item == ZItems.zettai_book) || (item == ZItems.zettai_scroll); }
}
