/*
 * Defines a buff spell that applies MobEffects.field_76424_c through SpellBuff and, with every
 * cast that goes through, adds MobEffects.field_76438_s to the caster as a drawback. The
 * drawback's duration and level are read from the spell's properties and scaled by the duration
 * and potency modifiers. It then spawns particles when world.field_72995_K is set and plays the
 * inherited sound plus Sounds.Spellcast2.
 */
package pelmetra.zettaimagic.spells.buffs;

import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.SpellBuff;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;

public class SpeedUp extends SpellBuff {

	public SpeedUp() {
		// The three floats go to SpellBuff with the registry name; the lambda supplies the buff
		// effect when the base class needs it.
		super("zettaimagic", "speedup", 0.000F, 0.9372549F, 1.0F, () -> MobEffects.field_76424_c);
	}

	@Override
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		// applyEffects runs first on every call, so a false from it only skips the block when
		// world.field_72995_K is also false.
		if (applyEffects(caster, modifiers) || world.field_72995_K) {
			
			// The potency bonus also lifts the drawback. Example: strength property 1 and bonus 2
			// give level 3. A duration property of 100 times a duration_upgrade of 2 gives 200,
			// unless func_76403_b() is true, which forces 1.
			int amplifier = getBonusAmplifier(modifiers.get(SpellModifiers.POTENCY));
			
			// Drawback effect applied alongside the buff
			caster.func_70690_d(new PotionEffect(MobEffects.field_76438_s, MobEffects.field_76438_s.func_76403_b() ? 1
							: (int) (getProperty(getDurationKey(MobEffects.field_76438_s)).floatValue() * modifiers.get(WizardryItems.duration_upgrade)),
							(int) getProperty(getStrengthKey(MobEffects.field_76438_s)).floatValue() + amplifier, false, true));
			
			if(world.field_72995_K) spawnParticles(world, caster, modifiers);
			this.playSound(world, caster, ticksInUse, -1, modifiers);
			world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.PLAYERS, 0.7F, 1F, false);
			
			return true;
		}
		return false;
	}
	
	
	@Override
	public boolean applicableForItem(Item item) {
		// True for the zettai book or scroll only; anything else returns false.
		return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
	}

}
