/*
 * A rare weapon enchantment for ZettaiEnchantments.Hands_Slots, accepted at the enchanting table;
 * EnchantmentsEvents reads its level from a nearby attacker's two held items to add a magic hit
 * after close-range damage.
 */
package pelmetra.zettaimagic.mod.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.ItemStack;

import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;

public class MagicReplenishmentEnchant extends Enchantment {
    public MagicReplenishmentEnchant() {
        super(Rarity.RARE, EnchantmentType.WEAPON, ZettaiEnchantments.Hands_Slots);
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
