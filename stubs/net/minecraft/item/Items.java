// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, registered under minecraft:<id>. */
public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item field_151015_O = register("wheat", new Item(new Item.Properties()));
    public static final Item field_151044_h = register("coal", new Item(new Item.Properties()));
    public static final Item field_151042_j = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item field_151166_bC = register("emerald", new Item(new Item.Properties()));
    public static final Item field_151045_i = register("diamond", new Item(new Item.Properties()));
    public static final Item field_191525_da = register("iron_nugget", new Item(new Item.Properties()));
    public static final Item field_151074_bl = register("gold_nugget", new Item(new Item.Properties()));
    public static final Item field_196128_bn = register("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item field_151069_bo = register("glass_bottle", new Item(new Item.Properties()));
    /**
     * A plain item here, where vanilla's is thrown when used.
     */
    public static final Item field_151062_by = register("experience_bottle", new Item(new Item.Properties()));
    public static final Item field_151122_aG = register("book", new Item(new Item.Properties().enchantability(1)));
    public static final Item field_151134_bR = register("enchanted_book", new EnchantedBookItem(new Item.Properties().func_200917_a(1)));
    /**
     * A plain item here, so it cannot be eaten as vanilla's can.
     */
    public static final Item field_151153_ao = register("golden_apple", new Item(new Item.Properties()));
    public static final Item field_151117_aB = register("milk_bucket", new MilkBucketItem(new Item.Properties().func_200917_a(1)));
    /** Armour the mod does not name, for a player to wear. */
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151041_m = register("wooden_sword", tool(59, 15));
    public static final Item field_151052_q = register("stone_sword", tool(131, 5));
    public static final Item field_151039_o = register("wooden_pickaxe", tool(59, 15));
    public static final Item field_151050_s = register("stone_pickaxe", tool(131, 5));
    public static final Item field_151053_p = register("wooden_axe", tool(59, 15));
    public static final Item field_151049_t = register("stone_axe", tool(131, 5));
    public static final Item field_151038_n = register("wooden_shovel", tool(59, 15));
    public static final Item field_151051_r = register("stone_shovel", tool(131, 5));
    public static final Item field_151017_I = register("wooden_hoe", tool(59, 15));
    public static final Item field_151018_J = register("stone_hoe", tool(131, 5));

    /**
     * Only durability and enchantability are set, where vanilla's tools and swords also have
     * attack damage and mining speed.
     */
    private static Item tool(int maxDamage, int enchantability) {
        return new Item(new Item.Properties().func_200915_b(maxDamage).enchantability(enchantability));
    }

    private static Item register(String id, Item item) {
        item.setRegistryName("minecraft:" + id);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
