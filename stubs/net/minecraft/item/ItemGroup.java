// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item;

/** A creative inventory tab. */
public abstract class ItemGroup {
    public ItemGroup(String label) {
    }

    /** The stack shown as the tab's icon. */
    public abstract ItemStack func_78016_d();
}
