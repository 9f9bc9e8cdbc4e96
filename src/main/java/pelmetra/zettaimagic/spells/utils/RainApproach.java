/*
 * Daytime weather spell for the zettai book and scroll that starts rain, unless it is already both
 * raining and thundering. At night it only shows a translated message on the action bar and fails.
 * A successful cast gives the caster nausea through Alchemy.applyPotion and plays a sound.
 */
package pelmetra.zettaimagic.spells.utils;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.api.utils.magic_lib.Alchemy;

// Зачарование "Заклинание Дождя"
public class RainApproach extends Spell
{

	//Конструктор заклинания
	public RainApproach()
	{
		super("zettaimagic", "rain_approach", SpellActions.POINT_UP, false);
	}
	
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		
		if (world.func_72935_r()) {
			// Rain without thunder does not stop the spell: the cast goes on and sets the rain
			// timers again, with thunder off.
			if (world.func_72896_J() && world.func_72911_I()) {return false;}
			else {
				 WorldInfo worldinfo = world.func_72912_H();
				 // A clear-weather time of 0 releases any hold on clear skies, so the 1200-tick
				 // rain timer below decides when the rain flips back off.
				 worldinfo.func_176142_i(0);
				 worldinfo.func_76080_g(1200);
				 worldinfo.func_76090_f(1200);
				 worldinfo.func_76084_b(true);
				 worldinfo.func_76069_a(false);
				 Alchemy.applyPotion(caster, 600, 0, MobEffects.field_76431_k);
				 caster.func_184185_a(Sounds.Spellcast1, 0.5f, 1f);
		
				 return true;
			}
		}
		else {
	    	caster.func_146105_b(new TextComponentString(I18n.func_135052_a("spell.zettaimagic:rain_approach.message")), true);
		}
		return false;
	}

	@Override
	public boolean applicableForItem(Item item) {
		return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
	}
}
