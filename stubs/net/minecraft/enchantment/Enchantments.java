// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla enchantments the mod names, with their rarity and highest level. */
public class Enchantments {
    private static final EquipmentSlotType[] ARMOR = {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};
    private static final EquipmentSlotType[] HAND = {EquipmentSlotType.MAINHAND};

    public static final Enchantment field_180310_c = register("protection", Enchantment.Rarity.COMMON, 4, EnchantmentType.ARMOR, ARMOR);
    public static final Enchantment field_77329_d = register("fire_protection", Enchantment.Rarity.UNCOMMON, 4, EnchantmentType.ARMOR, ARMOR);
    public static final Enchantment field_185297_d = register("blast_protection", Enchantment.Rarity.RARE, 4, EnchantmentType.ARMOR, ARMOR);
    public static final Enchantment field_180308_g = register("projectile_protection", Enchantment.Rarity.UNCOMMON, 4, EnchantmentType.ARMOR, ARMOR);
    public static final Enchantment field_185302_k = register("sharpness", Enchantment.Rarity.COMMON, 5, EnchantmentType.WEAPON, HAND);
    public static final Enchantment field_185303_l = register("smite", Enchantment.Rarity.UNCOMMON, 5, EnchantmentType.WEAPON, HAND);
    public static final Enchantment field_77334_n = register("fire_aspect", Enchantment.Rarity.RARE, 2, EnchantmentType.WEAPON, HAND);
    public static final Enchantment field_185307_s = register("unbreaking", Enchantment.Rarity.UNCOMMON, 3, EnchantmentType.BREAKABLE, HAND);
    public static final Enchantment field_190941_k = register("binding_curse", Enchantment.Rarity.VERY_RARE, 1, EnchantmentType.ARMOR, ARMOR);

    private static Enchantment register(String id, Enchantment.Rarity rarity, int maxLevel, EnchantmentType type, EquipmentSlotType[] slots) {
        // Only the maximum level is overridden, so every other rule keeps the default. Protection
        // kinds, or sharpness and smite, pass isCompatibleWith together here, unlike Minecraft,
        // where they exclude each other.
        Enchantment enchantment = new Enchantment(rarity, type, slots) {
            @Override
            public int func_77325_b() { return maxLevel; }
        };
        enchantment.setRegistryName("minecraft:" + id);
        ForgeRegistries.ENCHANTMENTS.register(enchantment);
        return enchantment;
    }
}
