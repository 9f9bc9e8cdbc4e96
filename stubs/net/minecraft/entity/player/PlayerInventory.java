// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

/** 36 main slots (the first 9 the hotbar), 4 armour slots, 1 off hand. */
public class PlayerInventory {
    public final List<ItemStack> field_70462_a = slots(36);
    public final List<ItemStack> armorInventory = slots(4);
    public final List<ItemStack> offHandInventory = slots(1);
    public int currentItem;

    private static List<ItemStack> slots(int size) {
        ItemStack[] slots = new ItemStack[size];
        Arrays.fill(slots, ItemStack.EMPTY);
        return Arrays.asList(slots);
    }

    public ItemStack getCurrentItem() { return field_70462_a.get(currentItem); }

    /** Fills matching stacks first, then the first empty slot; what does not fit stays in the stack. */
    public boolean addItemStackToInventory(ItemStack stack) {
        for (ItemStack slot : field_70462_a) {
            if (stack.func_190926_b()) return true;
            if (!slot.func_190926_b() && ItemStack.canMerge(slot, stack) && slot.func_190916_E() < slot.getMaxStackSize()) {
                int moved = Math.min(stack.func_190916_E(), slot.getMaxStackSize() - slot.func_190916_E());
                slot.grow(moved);
                stack.func_190918_g(moved);
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77946_l());
                stack.setCount(0);
            }
        }
        return stack.func_190926_b();
    }

    /** Takes copies of every stack of the other inventory. */
    public void copyFrom(PlayerInventory other) {
        for (int i = 0; i < 36; i++) field_70462_a.set(i, other.field_70462_a.get(i).func_77946_l());
        for (int i = 0; i < 4; i++) armorInventory.set(i, other.armorInventory.get(i).func_77946_l());
        offHandInventory.set(0, other.offHandInventory.get(0).func_77946_l());
        currentItem = other.currentItem;
    }
}
