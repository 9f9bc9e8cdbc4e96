/*
 * A rare armor enchantment for ZettaiEnchantments.Armor_Slots whose func_77325_b returns 1 and
 * whose func_230309_h_ and canApplyAtEnchantingTable both return false, so the enchanting table
 * never offers it on any stack.
 */
package pelmetra.zettaimagic.mod.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.ItemStack;

import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;

public class MagicInfusedEnchant extends Enchantment {
    public MagicInfusedEnchant() {
        super(Rarity.RARE, EnchantmentType.ARMOR, ZettaiEnchantments.Armor_Slots);
    }

    @Override
    public int func_77325_b() {
        return 1;
    }
    @Override
    public boolean func_230309_h_() {
        return false;
    }
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return false;
    }
}
