// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Smelting one item into a result. */
public class FurnaceRecipe implements IRecipe<IInventory> {
    private final Item input;
    private final ItemStack result;

    public FurnaceRecipe(Item input, ItemStack result) {
        this.input = input;
        this.result = result;
    }

    @Override
    public boolean matches(IInventory inventory, World world) { return inventory.getStackInSlot(0).func_77973_b() == input; }

    @Override
    public ItemStack func_77571_b() { return result; }

    @Override
    public IRecipeType<?> getType() { return IRecipeType.field_222150_b; }
}
