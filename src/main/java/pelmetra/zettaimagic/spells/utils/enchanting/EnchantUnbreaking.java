/*
 * Adds level 3 of Enchantments.field_185307_s to a stack held by the caster, at a cost of 10
 * field_71068_ca. For a held plain Items.field_151122_aG, it adds the enchantment to a new single
 * Items.field_151134_bR instead. cast plays particles and a sound when world.field_72995_K is
 * true, then picks the stack, checks it, takes the cost and enchants. It returns true only when
 * that succeeds. applicableForItem allows the spell only on ZItems.zettai_book and
 * ZItems.zettai_scroll.
 */
package pelmetra.zettaimagic.spells.utils.enchanting;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.api.utils.magic_lib.Solver;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class EnchantUnbreaking extends Spell {
	public EnchantUnbreaking() {
		super("zettaimagic", "ench_unbreaking", SpellActions.IMBUE, false);
	}

	@Override
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		// Only the effects depend on world.field_72995_K; the checks and enchanting below do not.
		if (world.field_72995_K) 
		{
			// Each of the 12 particles lands within 1 of the caster on x and z, and its life is
			// drawn from 40 to 70, since 71 is excluded.
			for(int i = 0; i < 12; ++i) 
			{
				double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2 - 1;
				double y = caster.field_70163_u + 0.8 + world.field_73012_v.nextDouble();
				double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2 - 1;
				int randLife = ThreadLocalRandom.current().nextInt(40, 71);
				// Subtracting 0.8 from y cancels the + 0.8 above, giving a start 0 to 1 above
				// field_70163_u.
				ParticlePrefab.CustomSuperExtended(world, "magic_particle", x, y - 0.8, z, 0.0F, 0.1F, 0.0F, randLife, 0.0F, 0.4F + world.field_73012_v.nextFloat() * 2F, 0F, 1F, 0F, 0F, MagicColor.Arcane(), MagicColor.Arcane());
			}
			double x = caster.field_70165_t; double y = caster.field_70163_u + 0.1; double z = caster.field_70161_v;
			ParticlePrefab.MagicStatic(world, "magic_explosion_empty", x, y, z, 0.0F, 0.0F, 0.0F, 60, 0.0F, 3.0F, 1F, 0.0F, 1.0F, MagicColor.Sorcery, MagicColor.Sorcery, false);
			world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast1, SoundCategory.MASTER, 0.7F, 1.0F, false);
		}
		
		// The stack from func_184592_cb is taken, falling back to the one from func_184614_ca when
		// func_190926_b() is true on the first.
		ItemStack item = caster.func_184592_cb();
		if (caster.func_184592_cb().func_190926_b()) item = caster.func_184614_ca();
		// A stack that already passes func_77948_v() only gets the final message and is not
		// charged.
		if(!item.func_77948_v())	{
			int xpcost = 10;
			boolean book = false;
			// held is kept because item may become the new book, while only held loses an item
			// after success.
			ItemStack held = item;
			if(item.func_77973_b() ==  Items.field_151122_aG ) book = true;
			// A stack the enchantment cannot go on, such as the spell book itself, is refused.
			if (!book && !Enchantments.field_185307_s.func_92089_a(item)) return false;

			if (book) item =  new ItemStack(Items.field_151134_bR, 1);
			// The check follows the swap, so a shortfall throws away only the new book. At exactly
			// 10 the cast succeeds and leaves 0.
			if (caster.field_71068_ca >= xpcost) {
				// Unlike the level 2 spells beside it, this applies level 3, through
				// ItemEnchantedBook.func_92115_a for the book and through func_77966_a otherwise.
				if (book) ItemEnchantedBook.func_92115_a(item, new EnchantmentData(Enchantments.field_185307_s, 3));
				else item.func_77966_a(Enchantments.field_185307_s, 3);
				// When Solver.chance(20) returns true, level 1 of Enchantments.field_190940_C is
				// added as well.
				if(Solver.chance(20)) {
					if (book) ItemEnchantedBook.func_92115_a(item, new EnchantmentData(Enchantments.field_190940_C, 1));
					else item.func_77966_a(Enchantments.field_190940_C, 1);
				}
				// This cannot go negative thanks to the check above; for example, 30 becomes 20.
				caster.field_71068_ca -= xpcost;
				if (book) held.func_190918_g(1);
				// With a full inventory the new book is dropped at the caster instead.
				if (book && !caster.func_191521_c(item) && !world.field_72995_K) caster.func_71019_a(item, false);
				return true;
			}
			// The message reports the cost of 10 between two translated keys.
			caster.func_146105_b(new TextComponentString(TextFormatting.DARK_GREEN + I18n.func_74837_a("spell.enhcants.expcost1") + " " + xpcost + " " +I18n.func_74837_a("spell.enhcants.expcost2")), true);
			return false;
		}
		caster.func_146105_b(new TextComponentString(TextFormatting.DARK_RED + I18n.func_74837_a("spell.enhcants.enchanted")), true);
		return false;
	}

	@Override
    public boolean applicableForItem(Item item) 
	{
        return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
    }
}
