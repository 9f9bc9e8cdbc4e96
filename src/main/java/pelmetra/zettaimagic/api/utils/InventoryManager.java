/*
 * Finds stacks of a wanted Item on a player, returning the live stack so callers can shrink it in
 * place. The lookups check hand slots and the main inventory list field_70462_a in a fixed order.
 * When func_184812_l_ is true, a fresh default stack stands in for a missing item. getMaterial and
 * getMaterials also send a translated "no material" message on the side where func_201670_d is
 * false.
 */
package pelmetra.zettaimagic.api.utils;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TranslationTextComponent;

public class InventoryManager {

    @Nullable
    public static ItemStack getMaterial(PlayerEntity player, Item material) {
        // Off hand is checked before main hand here; getMaterialSafe uses the opposite order.
        if (player.func_184592_cb().func_77973_b() == material) return player.func_184592_cb();
        if (player.func_184614_ca().func_77973_b() == material) return player.func_184614_ca();
        // Returns the first matching slot only, even if later slots hold more of the item.
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77973_b() == material) return stack;
        // A fresh stack from func_190903_i is returned, so shrinking it removes nothing from the
        // player.
        if (player.func_184812_l_())
            return material.func_190903_i();
        else if (!player.func_130014_f_().func_201670_d())
            Aterna.translateAndSay(player, false, "zettaimagic.enchanting.no_mat", new TranslationTextComponent(material.func_77658_a()));
        return null;
    }

    /**
     * Same search as getMaterial with hands in main-then-off order, but it never sends a message.
     */
    @Nullable
    public static ItemStack getMaterialSafe(PlayerEntity player, Item material) {
        if (player.func_184614_ca().func_77973_b() == material) return player.func_184614_ca();
        if (player.func_184592_cb().func_77973_b() == material) return player.func_184592_cb();
        for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77973_b() == material) return stack;
        if (player.func_184812_l_())
            return material.func_190903_i();
        return null;
    }

    @Nullable
    public static ItemStack getOffHands(PlayerEntity player, Predicate<ItemStack> predicate) {
        // Tests main hand before off hand; the first stack the predicate accepts is returned.
        if (predicate.test(player.func_184614_ca())) return player.func_184614_ca();
        if (predicate.test(player.func_184592_cb())) return player.func_184592_cb();
        return null;
    }

    @Nullable
    public static ItemStack getOffHands(PlayerEntity player, Predicate<ItemStack> predicate, Item defaultItem) {
        if (predicate.test(player.func_184614_ca())) return player.func_184614_ca();
        if (predicate.test(player.func_184592_cb())) return player.func_184592_cb();
        // Without a match, a func_184812_l_ player gets a new default stack of defaultItem.
        if (player.func_184812_l_()) return defaultItem.func_190903_i();
        return null;
    }

    @Nullable
    public static List<ItemStack> getMaterials(PlayerEntity player, List<Item> materials) {
        List<ItemStack> mats = Lists.newArrayList();
        // With func_184812_l_ set, every requested item yields one fresh stack and the inventory
        // is not read.
        if (player.func_184812_l_()) {
            for (Item item : materials) mats.add(item.func_190903_i());
            return mats;
        }
        // Stays true unless some requested item was found nowhere; each missing item gets its own
        // message, so all of them are reported.
        boolean enough_mats = true;
        for (Item material : materials) {
            // Every matching inventory stack is collected, so one material can contribute several
            // stacks, and a material listed twice is collected twice.
            for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77973_b() == material) mats.add(stack);
            if (player.func_184592_cb().func_77973_b() == material) mats.add(player.func_184592_cb());
            // Checks the whole list gathered so far; where func_201670_d is true, a missing item
            // neither messages nor clears enough_mats.
            if (mats.stream().noneMatch(stack -> stack.func_77973_b() == material) && !player.func_130014_f_().func_201670_d()) {
                Aterna.translateAndSay(player, false, "zettaimagic.enchanting.no_mat", new TranslationTextComponent(material.func_77658_a()));
                enough_mats = false;
            }
        }
        // The list is returned only if every material was found; otherwise null, even when some
        // stacks were gathered.
        if (enough_mats)
            return mats;
        return null;
    }
}
