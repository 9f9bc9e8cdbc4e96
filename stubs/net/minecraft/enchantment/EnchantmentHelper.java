// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    /** Books are read from their stored enchantments. */
    private static String key(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151134_bR ? EnchantedBookItem.STORED : ItemStack.ENCHANTMENTS;
    }

    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        return stack.func_190926_b() ? 0 : func_82781_a(stack).getOrDefault(enchantment, 0);
    }

    /** A copy: changing it changes nothing until it is written back. */
    @SuppressWarnings("unchecked")
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Object stored = stack.getTag() == null ? null : stack.getTag().get(key(stack));
        return stored instanceof Map ? new LinkedHashMap<>((Map<Enchantment, Integer>) stored) : new LinkedHashMap<>();
    }

    /**
     * What an enchanting table may offer for the stack: for a book, the enchantments allowed on
     * books; for anything else, those that allow the stack at the table.
     */
    public static List<Enchantment> tableOffers(ItemStack stack) {
        List<Enchantment> offers = new ArrayList<>();
        for (ResourceLocation key : ForgeRegistries.ENCHANTMENTS.getKeys()) {
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(key);
            if (stack.func_77973_b() == Items.field_151122_aG ? enchantment.func_230309_h_() : enchantment.canApplyAtEnchantingTable(stack)) offers.add(enchantment);
        }
        return offers;
    }

    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        if (enchantments.isEmpty()) stack.func_196082_o().func_82580_o(key(stack));
        else stack.func_196082_o().put(key(stack), new LinkedHashMap<>(enchantments));
    }
}
