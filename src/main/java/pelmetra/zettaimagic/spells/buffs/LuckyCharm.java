/*
 * Defines a buff spell that applies MobEffects.field_188425_z through SpellBuff, then passes two
 * more effects to Alchemy.applyPotion, plays two sounds and spawns particles when
 * world.field_72995_K is set. Only ZItems.zettai_book and ZItems.zettai_scroll accept it.
 */
package pelmetra.zettaimagic.spells.buffs;

import electroblob.wizardry.spell.SpellBuff;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.api.utils.magic_lib.Alchemy;

public class LuckyCharm extends SpellBuff {

	public LuckyCharm() {
		// The three floats go to SpellBuff with the registry name; the lambda means the effect is
		// looked up only when the base class asks for it.
		super("zettaimagic", "lucky_charm", 0.000F, 1.0F, 0.2F, () -> MobEffects.field_188425_z);
	}

	@Override
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		// applyEffects is evaluated first on every call. When it returns false and
		// world.field_72995_K is false, nothing below runs and the cast reports false.
		if (applyEffects(caster, modifiers) || world.field_72995_K) {
			
			// Runs with 600 and 3 each time the block is entered, including when only the
			// world.field_72995_K flag let it in.
			Alchemy.applyPotion(caster, 600, 3, MobEffects.field_76431_k, MobEffects.field_76440_q);
			
			if(world.field_72995_K) spawnParticles(world, caster, modifiers);
			// The inherited spell sound comes first, then a second sound, Sounds.Spellcast2, at
			// volume 0.7 and pitch 1.
			this.playSound(world, caster, ticksInUse, -1, modifiers);
			world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.PLAYERS, 0.7F, 1F, false);
			
			return true;
		}
		return false;
	}
	
	
	@Override
	public boolean applicableForItem(Item item) {
		// Only these two items return true; any other item, null included, returns false.
		return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
	}

}
