// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** Stacks held together, as a recipe's input. */
public class Inventory implements IInventory {
    private final ItemStack[] stacks;

    public Inventory(ItemStack... stacks) { this.stacks = stacks; }

    @Override
    public ItemStack getStackInSlot(int index) { return stacks[index]; }
}
