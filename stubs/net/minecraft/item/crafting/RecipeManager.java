// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

/** The recipes a world knows; the stand-in starts with none, and a data pack's recipes are added. */
public class RecipeManager {
    private final List<IRecipe<?>> recipes = new ArrayList<>();

    public void addRecipe(IRecipe<?> recipe) { recipes.add(recipe); }

    /** The first recipe of the type that the inventory matches. */
    @SuppressWarnings("unchecked")
    public <C extends IInventory, T extends IRecipe<C>> Optional<T> func_215371_a(IRecipeType<T> type, C inventory, World world) {
        for (IRecipe<?> recipe : recipes)
            if (recipe.getType() == type && ((T) recipe).matches(inventory, world)) return Optional.of((T) recipe);
        return Optional.empty();
    }
}
