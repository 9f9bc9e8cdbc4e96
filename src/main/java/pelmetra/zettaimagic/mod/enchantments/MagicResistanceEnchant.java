/*
 * A rare armor enchantment, open to the enchanting table, whose level EnchantmentsEvents turns
 * into a 10% per level cut of incoming magic damage.
 */
package pelmetra.zettaimagic.mod.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.ItemStack;

import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;

public class MagicResistanceEnchant extends Enchantment {
    public MagicResistanceEnchant() {
        super(Rarity.RARE, EnchantmentType.ARMOR, ZettaiEnchantments.Armor_Slots);
    }

    /**
     * Returns false only when given Enchantments.field_180310_c, and true for every other
     * enchantment.
     */
    @Override
    protected boolean func_77326_a(Enchantment ench) {
        return !ench.equals(Enchantments.field_180310_c);
    }
    @Override
    public boolean func_230309_h_() {
        return true;
    }
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return true;
    }
}
