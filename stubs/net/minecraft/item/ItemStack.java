// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.CompoundNBT;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    /** Where the stand-in keeps a stack's enchantments: a map from enchantment to level. */
    public static final String ENCHANTMENTS = "Enchantments";

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundNBT tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.AIR : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void func_190918_g(int amount) { count -= amount; }

    public void grow(int amount) { count += amount; }

    public boolean func_190926_b() { return item == null || item == Items.AIR || count <= 0; }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    @Nullable
    public CompoundNBT getTag() { return tag; }

    public int getItemEnchantability() { return func_77973_b().getItemEnchantability(); }

    public int getMaxStackSize() { return func_77973_b().getMaxStackSize(); }

    /**
     * Ignores the Unbreakable tag, which vanilla checks.
     */
    public boolean func_77984_f() { return func_77958_k() > 0; }

    public boolean func_77951_h() { return func_77984_f() && func_77952_i() > 0; }

    public int func_77952_i() { return tag == null ? 0 : tag.func_74762_e("Damage"); }

    public void func_196085_b(int damage) { func_196082_o().func_74768_a("Damage", Math.max(0, damage)); }

    public int func_77958_k() { return func_77973_b().getMaxDamage(); }

    public boolean func_77948_v() {
        Object enchantments = tag == null ? null : tag.get(ENCHANTMENTS);
        return enchantments instanceof Map && !((Map<?, ?>) enchantments).isEmpty();
    }

    /**
     * Replaces the level of an enchantment already held, where vanilla appends a second entry.
     */
    @SuppressWarnings("unchecked")
    public void func_77966_a(Enchantment enchantment, int level) {
        CompoundNBT nbt = func_196082_o();
        if (!(nbt.get(ENCHANTMENTS) instanceof Map)) nbt.put(ENCHANTMENTS, new LinkedHashMap<Enchantment, Integer>());
        ((Map<Enchantment, Integer>) nbt.get(ENCHANTMENTS)).put(enchantment, level);
    }

    public String func_77977_a() { return func_77973_b().getTranslationKey(this); }

    /** Same item and same tag, so the two stacks may merge. */
    public static boolean canMerge(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && Objects.equals(a.tag, b.tag);
    }

    /**
     * Appends the tag, where vanilla's gives only count and item.
     */
    @Override
    public String toString() { return func_190916_E() + " " + func_77973_b() + (tag == null || tag.isEmpty() ? "" : " " + tag); }
}
