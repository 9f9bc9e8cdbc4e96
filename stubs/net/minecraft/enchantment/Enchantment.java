// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }

    private final Rarity rarity;
    public final EnchantmentType type;

    protected Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
        this.rarity = rarity;
        this.type = type;
    }

    public int func_77319_d() { return 1; }

    public int func_77325_b() { return 1; }

    public Rarity func_77324_c() { return rarity; }

    /** This side of the compatibility test: by default only the same enchantment clashes. */
    protected boolean func_77326_a(Enchantment other) { return this != other; }

    /** Whether the two may stand on one item: both sides must allow it, as the table and the anvil ask. */
    public final boolean isCompatibleWith(Enchantment other) { return func_77326_a(other) && other.func_77326_a(this); }

    public boolean func_230309_h_() { return true; }

    public boolean canApplyAtEnchantingTable(ItemStack stack) { return true; }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}
