/*
 * Experience-cost enchanting helpers. calcExp rebuilds a player's total experience from their
 * level and progress, summing getNeededExp per level. useExp and enchantItem compare that total
 * with a cost, then deduct it with func_195068_e(-cost). enchantItem also takes its material
 * through InventoryManager.getMaterial. A true func_184812_l_ waives both the cost and the
 * material, and changes and messages happen only where func_201670_d is false. The rest removes
 * enchantments and picks a hand stack by its enchanted state.
 */
package pelmetra.zettaimagic.api.utils;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchanter {

    /**
     * True only when power is strictly greater; equal values give false.
     */
    public static boolean shape(int power, int point) {
        return power > point;
    }

    /**
     * Experience needed to go from the given level to the next, in three linear bands: level 10
     * needs 7+20=27, level 15 needs 37, level 31 needs 112+9=121.
     */
    public static int getNeededExp(int level) {
        if (level >= 30) {
            return 112 + (level - 30) * 9;
        }
        if (level >= 15) {
            return 37 + (level - 15) * 5;
        }
        return 7 + level * 2;
    }

    public static int calcExp(PlayerEntity player) {
        // Progress toward the next level as a fraction, multiplied by that level's cost and
        // truncated to whole points.
        int to_next =  (int) (player.field_71106_cc * player.func_71050_bK());
        int exp = 0;
        // Sums the cost of every completed level below field_71068_ca; at level 2 this is 7+9=16
        // before the progress is added.
        for (int i = 0; i < player.field_71068_ca; i++)
            exp += getNeededExp(i);
        exp += to_next;
        return exp;
    }

    public static boolean useExp(PlayerEntity player, int cost) {
        // Either enough experience or a true func_184812_l_ passes; in the second case nothing is
        // deducted.
        boolean got = calcExp(player) >= cost || player.func_184812_l_();
        if (got) {
            // Passing a negative amount to func_195068_e subtracts the cost from the player's
            // experience.
            if (!player.func_184812_l_())
                player.func_195068_e(-cost);
            return true;
        } else if (calcExp(player) < cost && !player.func_130014_f_().func_201670_d())
            Aterna.translateAndSay(player, false, "zettaimagic.enchanting.fail", cost);
        return false;
    }

    public static void enchantItem(PlayerEntity player, ItemStack item, int level, Enchantment enchant) {
        // Clamps to the enchantment's minimum, then its maximum, then at least 1; if the maximum
        // is below the minimum, the maximum wins.
        if (level < enchant.func_77319_d()) level = enchant.func_77319_d();
        if (level > enchant.func_77325_b()) level = enchant.func_77325_b();
        if (level < 1) level = 1;

        // Cost grows with the rarity ordinal and the level, truncated: ordinal 0 at level 3 gives
        // 3*19.79=59.37, so 59; ordinal 2 at level 3 gives 178.
        int cost = (int) ((enchant.func_77324_c().ordinal() + 1) * level * 19.79D);

        // Computed before the material check, so the same answer decides whether material is taken
        // and whether the enchantment applies.
        boolean got = calcExp(player) >= cost || player.func_184812_l_();
        // Searches off hand, main hand, then inventory for Items.field_196128_bn.
        ItemStack stack = InventoryManager.getMaterial(player, Items.field_196128_bn);
        // Material is required only when both conditions are false; one material item is taken per
        // level, and only when the experience suffices.
        if (!player.func_130014_f_().func_201670_d() && !player.func_184812_l_()) {
            // No material: a message goes out and the method returns before any experience or
            // enchantment change.
            if (stack == null) {
                Aterna.translateAndSay(player, true, "zettaimagic.enchanting.no_mat", new TranslationTextComponent(Items.field_196128_bn.func_77658_a()));
                return;
            }
            // The stack found must hold at least as many items as the enchantment level.
            if (stack.func_190916_E() < level) {
                Aterna.translateAndSay(player, true, "zettaimagic.enchanting.not_enough_mat", level, new TranslationTextComponent(stack.func_77977_a()));
                return;
            }
            // Material is removed before the enchantment is added; a player short on experience
            // keeps the material.
            if (got) stack.func_190918_g(level);
        }
        if (!player.func_130014_f_().func_201670_d()) {
            // func_77966_a adds the enchantment at the clamped level without checking for an
            // existing one of the same kind.
            if (got) {
                item.func_77966_a(enchant, level);
                if (!player.func_184812_l_())
                    player.func_195068_e(-cost);
            } else if (calcExp(player) < cost)
                Aterna.translateAndSay(player, true, "zettaimagic.enchanting.fail", cost);
        }
    }

    /**
     * Adds the enchantment at the clamped level at no cost, but only if the item has none of it
     * yet (func_77506_a returns 0), so an existing level is never raised or lowered.
     */
    public static void freeEnchantItem(PlayerEntity player, ItemStack item, int level, Enchantment enchant) {
        if (level < enchant.func_77319_d()) level = enchant.func_77319_d();
        if (level > enchant.func_77325_b()) level = enchant.func_77325_b();
        if (level < 1) level = 1;

        if (!player.func_130014_f_().func_201670_d() && EnchantmentHelper.func_77506_a(enchant, item) == 0)
            item.func_77966_a(enchant, level);
    }

    public static void removeEnchant(ItemStack item, Enchantment enchant) {
        // The map is written back only when the enchantment is present, so an item without it is
        // left untouched.
        Map<Enchantment, Integer> map = EnchantmentHelper.func_82781_a(item);
        if (map.containsKey(enchant)) {
            map.remove(enchant);
            EnchantmentHelper.func_82782_a(map, item);
        }
    }

    @Nullable
    public static ItemStack getItemOfHands(PlayerEntity player) {
        // Main hand is preferred; null only when both hands are empty.
        if (!player.func_184614_ca().func_190926_b()) {
            return player.func_184614_ca();
        } else if (!player.func_184592_cb().func_190926_b()) {
            return player.func_184592_cb();
        } else return null;
    }

    @Nullable
    public static ItemStack canBeEnchantedManually(PlayerEntity player) {
        // Hands whose stack is empty are skipped; only a stack with func_77948_v false qualifies,
        // main hand first.
        ItemStack right = player.func_184614_ca();
        ItemStack left  = player.func_184592_cb();

        if (!right.func_190926_b() && !right.func_77948_v()) return player.func_184586_b(Hand.MAIN_HAND);
        else if (!left.func_190926_b() && !left.func_77948_v()) return player.func_184586_b(Hand.OFF_HAND);
        else return null;
    }

    @Nullable
    public static ItemStack canBeDeEnchantedManually(PlayerEntity player) {
        // Mirror of canBeEnchantedManually: a non-empty stack with func_77948_v true qualifies,
        // main hand first.
        if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77948_v()) return player.func_184586_b(Hand.MAIN_HAND);
        else if (!player.func_184592_cb().func_190926_b() && player.func_184592_cb().func_77948_v()) return player.func_184586_b(Hand.OFF_HAND);
        else return null;
    }

    @Nullable
    public static Enchantment getEnchant(ResourceLocation enchantment) {
        return ForgeRegistries.ENCHANTMENTS.getValue(enchantment);
    }

}
