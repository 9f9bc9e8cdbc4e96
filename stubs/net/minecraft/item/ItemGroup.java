// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item;

/** A creative inventory tab. */
public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) { this.label = label; }

    public String getPath() { return label; }

    /** The stack shown as the tab's icon. */
    public abstract ItemStack func_78016_d();
}
