// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.block;

public class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block field_150348_b = new Block("stone", false);
    public static final Block field_150381_bn = new Block("enchanting_table", true);
}
