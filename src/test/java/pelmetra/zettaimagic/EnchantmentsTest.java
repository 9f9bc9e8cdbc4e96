/*
 * Checks the mod's enchantments both as objects the game queries, for compatibility and for what
 * the enchanting table offers, and in play, where damage to or from an enchanted holder changes.
 * Between hits the tests let 20 ticks pass so the last victim can take full damage again. Health
 * starts at 20, and each expected value is worked from the level used.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.MobEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;

/** The mod's enchantments, as the game asks them and as EnchantmentsEvents applies them. */
class EnchantmentsTest extends GameTest {

    /**
     * Puts a new iron chestplate with the given magic resistance level in the chest slot,
     * replacing any earlier one.
     */
    private void wear(int level) {
        ItemStack chestplate = new ItemStack(Items.IRON_CHESTPLATE);
        chestplate.func_77966_a(ZettaiEnchantments.MAGIC_RESIST.get(), level);
        player.setItemStackToSlot(EquipmentSlotType.CHEST, chestplate);
    }

    @Test
    void magicResistanceCutsMagicDamageByATenthALevelDownToAFifth() {
        wear(3);
        player.func_70097_a(DamageSource.field_76376_m, 10.0F);
        // Level 3 cuts 10 magic damage by 30% to 7: 20 becomes 13.
        assertEquals(13.0F, player.func_110143_aJ(), 0.001F);
        mc.tick(20);
        player.func_70097_a(DamageSource.field_76372_a, 5.0F);
        // The 5 fire damage is taken in full: 13 becomes 8.
        assertEquals(8.0F, player.func_110143_aJ(), 0.001F, "fire is no magic");

        player.setHealth(20.0F);
        mc.tick(20);
        wear(9);
        player.func_70097_a(DamageSource.field_76376_m, 10.0F);
        // Level 9 would cut 90%, but the floor of a fifth lets 2 of the 10 through: 20 becomes 18.
        assertEquals(18.0F, player.func_110143_aJ(), 0.001F, "at least a fifth is taken");
    }

    @Test
    void magicResistanceDoesNotGoWithProtection() {
        Enchantment resistance = ZettaiEnchantments.MAGIC_RESIST.get();
        // The exclusion holds in both directions, while the other enchantment checked stays
        // compatible.
        assertFalse(resistance.isCompatibleWith(Enchantments.field_180310_c));
        assertFalse(Enchantments.field_180310_c.isCompatibleWith(resistance));
        assertTrue(resistance.isCompatibleWith(Enchantments.field_77329_d));
    }

    @Test
    void magicReplenishmentAddsAMagicHitToAMeleeHitTheMainHandFirst() {
        MobEntity mob = mobAhead(2);
        hold(Hand.MAIN_HAND, Items.field_151052_q).func_77966_a(ZettaiEnchantments.MAGIC_REPLENISH.get(), 3);
        mc.attack(mob);
        // 1 from the melee hit, 2.6 from the extra hit of level 3.
        assertEquals(20.0F - 1.0F - 2.6F, mob.func_110143_aJ(), 0.001F, "the extra hit lands whole, though the first made the mob invulnerable");

        mob.setHealth(20.0F);
        mc.tick(20);
        hold(Hand.OFF_HAND, Items.field_151052_q).func_77966_a(ZettaiEnchantments.MAGIC_REPLENISH.get(), 5);
        mc.attack(mob);
        // Level 3 in the main hand and 5 in the off hand still gives the level-3 amount.
        assertEquals(20.0F - 1.0F - 2.6F, mob.func_110143_aJ(), 0.001F, "the main hand wins");

        mob.setHealth(20.0F);
        mc.tick(20);
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.EMPTY);
        mc.attack(mob);
        // Level 5 adds 3.0 against level 3's 2.6, so the extra hit rises by 0.2 a level: 2 + 0.2 ×
        // level.
        assertEquals(20.0F - 1.0F - 3.0F, mob.func_110143_aJ(), 0.001F, "the off hand counts when the main hand has none");

        mc.tick(20);
        mob.func_70097_a(DamageSource.field_76376_m, 1.0F);
        // The mob had 20 − 1 − 3 = 16; the 1 magic damage alone leaves 15.
        assertEquals(15.0F, mob.func_110143_aJ(), 0.001F, "a hit with no attacker adds nothing");
    }

    @Test
    void magicInfusedIsOfferedNeitherAtTheTableNorOnBooks() {
        ItemStack chestplate = new ItemStack(Items.IRON_CHESTPLATE);
        ItemStack book = new ItemStack(Items.field_151122_aG);
        // The table offers the other two enchantments but never the infusion one, whether for
        // armour or for a book.
        assertTrue(EnchantmentHelper.tableOffers(chestplate).contains(ZettaiEnchantments.MAGIC_RESIST.get()));
        assertTrue(EnchantmentHelper.tableOffers(book).contains(ZettaiEnchantments.MAGIC_REPLENISH.get()));
        assertFalse(EnchantmentHelper.tableOffers(chestplate).contains(ZettaiEnchantments.MAGIC_INFUSED.get()));
        assertFalse(EnchantmentHelper.tableOffers(book).contains(ZettaiEnchantments.MAGIC_INFUSED.get()));
    }
}
