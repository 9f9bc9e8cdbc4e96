/*
 * Reads rune words from the message either to add enchantments to an item that Enchanter picks or
 * to strip an enchanted item into a new book. The two rune checks are independent ifs, so one cast
 * can run both, with write first. Neither path uses shapes or calls failCast; the only early exit
 * is canCast.
 */
package pelmetra.zettaimagic.mod.spells.list.materia;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Enchanter;
import pelmetra.zettaimagic.api.utils.InventoryManager;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;
import pelmetra.zettaimagic.mod.spells.Spell;

/**
 * "write" enchants an item by rune words; "destruction" moves an item's
 * enchantments into an enchanted book for 10 experience per enchantment.
 */

public class Enchanting extends Spell {

	public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes)
	{
		if(!Spell.canCast(player, 2))
			return;
		
		if(Spell.containsRune(msg, 3, "write"))
		{
			ItemStack itemStack = Enchanter.canBeEnchantedManually(player);
			// Only a stack whose count is below 2 is written to.
			if(itemStack != null && itemStack.func_190916_E() < 2)
			{
				// The budget is the item's enchantability plus 3. The first three runes apply
				// whenever they match, each spending one, so an item with enchantability 0 can end
				// at 0 and skip the rest, while enchantability 1 leaves at least 1.
				int enchantability = itemStack.getItemEnchantability() + 3;
				
				// The value from matches is passed to enchantItem; zero or less skips this rune.
				int sharpness = Spell.matches(msg, "deity");
				if(sharpness > 0)
				{
					Enchanter.enchantItem(player, itemStack, sharpness, Enchantments.field_185302_k);
					enchantability--;
				}
				
				int unbreaking = Spell.matches(msg, "helios");
				if(unbreaking > 0)
				{	
					Enchanter.enchantItem(player, itemStack, unbreaking, Enchantments.field_185307_s);
					enchantability--;
				}
				
				int smite = Spell.matches(msg, "luxum");
				if(smite > 0)
				{	
					Enchanter.enchantItem(player, itemStack, smite, Enchantments.field_185303_l);
					enchantability--;
				}
				
				if(enchantability > 0)
				{	
					int fire = Spell.matches(msg, "flameria");
					if(fire > 0)
					{
						Enchanter.enchantItem(player, itemStack, fire, Enchantments.field_77334_n);
						enchantability--;
					}
					// Each later rune is handed the current budget and spends one only when
					// enchantItemWith returns true; the outer budget check is not repeated between
					// these steps.
					if(enchantItemWith(player, itemStack, enchantability, "flamour", msg, Enchantments.field_77329_d)) 
						enchantability--;
					if(enchantItemWith(player, itemStack, enchantability, "defendo", msg, Enchantments.field_180310_c))
						enchantability--;
					if(enchantItemWith(player, itemStack, enchantability, "asudafendo", msg, Enchantments.field_180308_g)) 
						enchantability--;
					if(enchantItemWith(player, itemStack, enchantability, "explafour", msg, Enchantments.field_185297_d)) 
						enchantability--;
					if(enchantItemWith(player, itemStack, enchantability, "flasta", msg, Enchantments.field_190941_k)) 
						enchantability--;
					if(enchantItemWith(player, itemStack, enchantability, "manour", msg, ZettaiEnchantments.MAGIC_RESIST.get())) 
						enchantability--;				
				}
			}
		}
		if(Spell.containsRune(msg, 3, "destruction"))
		{
			ItemStack enchantedItem = Enchanter.canBeDeEnchantedManually(player);
			if(enchantedItem != null && enchantedItem.func_77948_v())
	    	{
	    		Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(enchantedItem);
	    		ItemStack book = InventoryManager.getMaterial(player, Items.field_151122_aG);
	    		
	    		if(book != null)
	    		{	
	        		// The cost is 10 per enchantment, e.g. 30 for three; if useExp fails, nothing
	        		// is consumed.
	        		if(Enchanter.useExp(player, enchantments.size() * 10))
	        		{
	        			ItemStack stack = Items.field_151134_bR.func_190903_i();
	            		// Pairing keys with levels by index relies on keySet and values of the
	            		// same unchanged map iterating in matching order.
	            		Enchantment[] enchants = enchantments.keySet().toArray(new Enchantment[0]);
	            		Integer[] levels = enchantments.values().toArray(new Integer[0]);
	            		
	            		IntStream.range(0, enchants.length).forEach(i -> EnchantedBookItem.func_92115_a(stack, new EnchantmentData(enchants[i], levels[i]))); 
	            		
	            		// The whole enchanted stack is removed, not just one item, and one book is
	            		// taken before the new book is given.
	            		enchantedItem.func_190918_g(enchantedItem.func_190916_E());
	            		book.func_190918_g(1);
	            		
	            		player.func_191521_c(stack);  		
	        		}
	    		}
	    	}
		}
	}
}
