/*
 * Night-time weather spell for the zettai book and scroll that clears rain or thunder. In daylight
 * it shows a translated message on the action bar and fails. At night with clear skies it fails
 * without a message. A successful cast gives the caster nausea through Alchemy.applyPotion and
 * plays a sound.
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

// Зачарование "Заклинание, Прекращающее Дождь"
public class RainBegone extends Spell
{

	//Конструктор заклинания
	public RainBegone()
	{
		super("zettaimagic", "rain_begone", SpellActions.POINT_UP, false);
	}
	
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		
		if (!world.func_72935_r()) {
			if (world.func_72896_J() || world.func_72911_I()) {
				 WorldInfo worldinfo = world.func_72912_H();
				 // 99999 ticks of clear weather is about 83 minutes at 20 ticks per second. During
				 // that time the world keeps rain and thunder from starting.
				 worldinfo.func_176142_i(99999);
				 worldinfo.func_76080_g(0);
				 worldinfo.func_76090_f(0);
				 worldinfo.func_76084_b(false);
				 worldinfo.func_76069_a(false);
				 Alchemy.applyPotion(caster, 600, 0, MobEffects.field_76431_k);
				 caster.func_184185_a(Sounds.Spellcast1, 0.5f, 1f);
		 
				 return true;
			}
		}
		else {
	    	caster.func_146105_b(new TextComponentString(I18n.func_135052_a("spell.zettaimagic:rain_begone.message")), true);
		}
		return false;
	}

	@Override
	public boolean applicableForItem(Item item) {
		return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
	}
}
