// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;

/** A book keeps its enchantments stored, not applied. */
public class EnchantedBookItem extends Item {
    public static final String STORED = "StoredEnchantments";

    public EnchantedBookItem(Item.Properties properties) { super(properties); }

    @Override
    public boolean func_77636_d(ItemStack stack) { return true; }

    /** Keeps the higher level when the book already holds the enchantment. */
    @SuppressWarnings("unchecked")
    public static void func_92115_a(ItemStack book, EnchantmentData data) {
        if (!(book.func_196082_o().get(STORED) instanceof Map)) book.func_196082_o().put(STORED, new LinkedHashMap<Enchantment, Integer>());
        ((Map<Enchantment, Integer>) book.func_196082_o().get(STORED)).merge(data.enchantment, data.enchantmentLevel, Math::max);
    }
}
