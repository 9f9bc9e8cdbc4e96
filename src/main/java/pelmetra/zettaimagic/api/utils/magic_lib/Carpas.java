/*
 * Static helpers that look for an Item on an EntityPlayer by comparing item identity (==) across
 * the player's stack collections, and that hand items to the player. hasItem and getItemFromPlayer
 * search the same sources in the same order: func_184614_ca, then func_184592_cb, then
 * field_70462_a, then field_70460_b. When nothing matches, both fall back on func_184812_l_. The
 * check methods each scan a single collection, and both addItem overloads pass a stack to
 * func_191521_c.
 */
package pelmetra.zettaimagic.api.utils.magic_lib;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;

public class Carpas {
    public static boolean hasItem(EntityPlayer player, Item item) {
        if (player.func_184614_ca().func_77973_b() == item) return true;
        if (player.func_184592_cb().func_77973_b() == item) return true;
        for (ItemStack stack : player.field_71071_by.field_70462_a)
            if (stack.func_77973_b() == item) return true;
        for (ItemStack stack : player.field_71071_by.field_70460_b)
            if (stack.func_77973_b() == item) return true;
        // With no matching stack, the result is whatever func_184812_l_ returns, so a true there
        // passes the check without any matching item.
        return player.func_184812_l_();
    }

    /**
     * Returns the first matching stack itself rather than a copy, so any change the caller makes
     * acts on the player's stack.
     */
    public static ItemStack getItemFromPlayer(EntityPlayer player, Item item) {
        if (player.func_184614_ca().func_77973_b() == item) return player.func_184614_ca();
        if (player.func_184592_cb().func_77973_b() == item) return player.func_184592_cb();
        for (ItemStack stack : player.field_71071_by.field_70462_a)
            if (stack.func_77973_b() == item) return stack;
        for (ItemStack stack : player.field_71071_by.field_70460_b)
            if (stack.func_77973_b() == item) return stack;
        // This fallback is a new stack of one that the player does not hold, so changes to it
        // affect nothing the player owns.
        if (player.func_184812_l_()) return new ItemStack(item, 1);
        // Otherwise a TextComponentString naming the item through func_77653_i goes to
        // func_145747_a and the caller gets null, so every caller must null-check.
        player.func_145747_a(new TextComponentString("You have not enough of " + item.func_77653_i(new ItemStack(item, 1))));
        return null;
    }
    
    public static boolean checkInventory(EntityPlayer player, Item item){
        for (ItemStack stack : player.field_71071_by.field_70462_a)
            if (stack.func_77973_b() == item) return true;
        return false;
    }

    public static boolean checkArmor(EntityPlayer player, Item item){
        for (ItemStack stack : player.field_71071_by.field_70460_b)
            if (stack.func_77973_b() == item) return true;
        return false;
    }

    /**
     * Unlike checkOffhand, this also compares func_184586_b(MAIN_HAND) after scanning
     * field_184439_c.
     */
    public static boolean checkHands(EntityPlayer player, Item item){
        for (ItemStack stack : player.field_71071_by.field_184439_c)
            if (stack.func_77973_b() == item) return true;
        return player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == item;
    }

    public static boolean checkOffhand(EntityPlayer player, Item item){
        for (ItemStack stack : player.field_71071_by.field_184439_c)
            if (stack.func_77973_b() == item) return true;
        return false;
    }
    
    public static boolean addItem(EntityPlayer player, Item item){
        // Always builds a stack of count 1 and returns the boolean from func_191521_c.
        return player.func_191521_c(new ItemStack(item, 1));
    }

    public static boolean addItem(EntityPlayer player, ItemStack stack){
        return player.func_191521_c(stack);
    }
}
