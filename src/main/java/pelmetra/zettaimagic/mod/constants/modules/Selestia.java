package pelmetra.zettaimagic.mod.constants.modules;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;

import pelmetra.zettaimagic.api.utils.InventoryManager;
import pelmetra.zettaimagic.mod.constants.special.Infusable;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/**
 * Catalyst helpers. The list is read from ZettaiItems once, at class load, so every lookup here
 * uses that fixed list.
 */
public class Selestia {
    protected static List<Item> catalysts = ZettaiItems.getAllCatalysts();

    public static int countCatalysts(PlayerEntity player) {
        int count = 0;

        // When func_184812_l_ is true the count is always 1, whatever the inventory holds.
        if (player.func_184812_l_()) return 1;
        for (Item item : catalysts) {
            // A catalyst counts only if held, infused (has a "Spell" tag) and not
            // Items.field_196128_bn. getCatalyst runs up to three times per item.
            if (getCatalyst(player, item) != null &&
                Infusable.isInfused(getCatalyst(player, item)) &&
                getCatalyst(player, item).func_77973_b() != Items.field_196128_bn) count++;
        }
        return count;
    }

    @Nullable
    public static ItemStack getAnyCatalyst(PlayerEntity player) {
        // Returns the first held catalyst in list order; a new stack that getCatalyst gives a
        // creative player is not held. The GRIMOIRE fallback applies only when none is held;
        // otherwise the result is null.
        for (Item item : catalysts) {
            ItemStack stack = getCatalyst(player, item);
            if (stack != null && (stack == player.func_184592_cb() || player.field_71071_by.field_70462_a.contains(stack))) return stack;
        }
        if (player.func_184812_l_()) return ZettaiItems.GRIMOIRE.get().func_190903_i();
        return null;
    }

    public static ItemStack getCatalyst(PlayerEntity player, Item catalyst) {
        return InventoryManager.getMaterialSafe(player, catalyst);
    }

    /**
     * @return
     *      True if the stack's tag contains the given key.
     */
    public static boolean checkTag(ItemStack stack, String check) {
        return stack.func_196082_o().func_74764_b(check);
    }

    /**
     * @return
     *      The stack's tag, created if missing.
     */
    public static CompoundNBT getTag(ItemStack stack) {
        return stack.func_196082_o();
    }

    /**
     * Adds talent to an item.
     */
    public static void addTalent(ItemStack stack, int add) {
        // Non-Infusable stacks are left unchanged. A missing tag counts as 0, so Talent 3 plus 2
        // gives 5 and a first call stores add as is.
        if (Infusable.isInfusable(stack)) {
            if (checkTag(stack, "Talent")) {
                CompoundNBT tag = getTag(stack);
                tag.func_74768_a("Talent", tag.func_74762_e("Talent") + add);
            } else getTag(stack).func_74768_a("Talent", add);
        }
    }

    /**
     * Sets talent to an item.
     */
    public static void setTalent(ItemStack stack, int set) {
        if (Infusable.isInfusable(stack)) {
            // Overwrites any existing Talent value.
            getTag(stack).func_74768_a("Talent", set);
        }
    }

    /**
     * @return
     *      True if the item is a registered catalyst.
     */
    public static boolean isCatalyst(ItemStack stack) {
        return catalysts.contains(stack.func_77973_b());
    }
    /**
     * @return
     *      True if the item is a registered catalyst.
     */
    public static boolean isCatalyst(Item item) {
        return catalysts.contains(item);
    }
}
