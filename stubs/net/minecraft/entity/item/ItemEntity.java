// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A stack lying in the world. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(World world, double x, double y, double z) {
        super(world, 0.25F, 0.25F);
        setPosition(x, y, z);
    }

    public void func_92058_a(ItemStack stack) { this.item = stack; }

    public ItemStack func_92059_d() { return item; }

    /** A stack on the ground cannot be hit. */
    @Override
    public boolean func_70075_an() { return false; }
}
