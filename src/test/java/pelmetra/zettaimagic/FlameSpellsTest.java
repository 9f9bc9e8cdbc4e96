/*
 * Casts the flame spells through chat in SpellTest's arena and checks who burns and for how long,
 * the health and experience spent, the talent gained, and what happens to the catalyst when the
 * runes are the target. Mobs and items are placed with mobAhead and itemAt so each range check has
 * a target just inside or just outside the zone or ray. Runes tests add a furnace recipe for the
 * grimoire, so smelting and burning leave different, countable items.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** Spark, Ignition and FireInfusion, typed in chat. */
class FlameSpellsTest extends SpellTest {

    /**
     * Sums the stack sizes of all main-inventory slots holding the item, so a catalyst turned into
     * something else shows up as changed counts.
     */
    private int count(Item item) {
        return player.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    @Test
    void sparkSparesWhatCannotBurnAroundAndMissesBeyondItsRay() {
        arena();
        holdCatalyst(0);
        // A fire-immune mob beside and a mob 1.5 blocks behind give the zone one target it should
        // skip and one it should burn.
        beside.setImmuneToFire(true);
        MobEntity behind = mobAhead(-1.5D);
        ItemEntity item = itemAt(-1.0D, 0);
        mc.chat("flame ignite surrounding duration 3");
        // Duration 3 gives 60 fire ticks, 20 per unit.
        assertEquals(60, behind.getFireTimer());
        assertFalse(beside.isBurning(), "a fire-immune mob is skipped");
        assertFalse(item.isBurning(), "an item on the ground cannot be attacked, so is skipped");
        assertFalse(ahead.isBurning(), "2 blocks a range around");
        // 1.4 × 3 × 1 = 4.2, taken as 4, plus 1 for the message: 100 − 5 = 95.
        assertEquals(95, player.getExperiencePoints(), "1 for the message, 1.4 * 3 * 1 for the spell");
        assertEquals(2, talent());

        behind.remove();
        // The mob ahead is moved further off, past the reach of a range-1 ray, so nothing burns
        // and talent stays at 2.
        ahead.setPosition(0.5D, 64, 4.5D);
        mc.chat("flame ignite ray");
        assertFalse(ahead.isBurning(), "the ray reaches 3 blocks a range");
        assertEquals(2, talent());
    }

    @Test
    void ignitionHurtsAndBurnsTheCasterAroundAndAlongTheRay() {
        arena();
        holdCatalyst(30);
        ItemEntity item = itemAt(-1.0D, 0);
        // On the caster, ignition takes 0.5 health and gives 40 fire ticks, costing 3 points in
        // all, and talent rises by one.
        mc.chat("flame create myself");
        assertEquals(19.5F, player.func_110143_aJ(), 0.001F);
        assertEquals(40, player.getFireTimer());
        assertEquals(97, player.getExperiencePoints());
        assertEquals(31, talent());

        player.func_70066_B();
        // At power 2 the mob beside loses 1 health, twice the caster's 0.5 at power 1, and a zone
        // cast leaves the caster unharmed.
        mc.chat("flame create surrounding power 2");
        assertEquals(19.0F, beside.func_110143_aJ(), 0.001F);
        assertTrue(beside.isBurning());
        assertTrue(ahead.isBurning(), "3 blocks a range around");
        assertFalse(item.isBurning());
        assertFalse(player.isBurning());

        MobEntity far = mobAhead(5);
        ahead.remove();
        // Range 2 lets the ray reach the mob 5 blocks ahead; the nearer mob is removed first, so
        // only the far one can be hit.
        mc.chat("flame create ray range 2");
        assertEquals(19.5F, far.func_110143_aJ(), 0.001F);
        assertEquals(40, far.getFireTimer());

        holdCatalyst(29);
        // Calling told() here drops the earlier casts' replies, so the refusal is at index 0.
        told();
        mc.chat("flame create myself");
        assertEquals("Your catalyst has too little talent for this spell.", told().get(0));
        assertFalse(player.isBurning());
    }

    @Test
    void ignitionRunesSmeltTheCatalystAtLowPowerAndBurnItAbove() {
        player.func_195068_e(100);
        // A furnace recipe for the grimoire makes smelting leave an item the test can count.
        player.func_71121_q().func_199532_z().addRecipe(new FurnaceRecipe(ZettaiItems.GRIMOIRE.get(), new ItemStack(Items.field_151042_j)));
        holdCatalyst(30);
        // At power 0.5 the runes smelt the catalyst into the recipe's result, for 2 points in all.
        mc.chat("flame create runes power 0.5");
        assertEquals(0, count(ZettaiItems.GRIMOIRE.get()), "the catalyst is smelted");
        assertEquals(1, count(Items.field_151042_j));
        assertEquals(98, player.getExperiencePoints());

        holdCatalyst(30);
        // At the default power of 1 the same cast burns the catalyst to pieces instead.
        mc.chat("flame create runes");
        assertEquals(0, count(ZettaiItems.GRIMOIRE.get()));
        assertEquals(1, count(ZettaiItems.BURNT_PIECES.get()));
    }

    @Test
    void fireInfusionGuardsFromFireAndRunesBurnOnlyWhatAFurnaceTakes() {
        arena();
        holdCatalyst(80);
        mc.chat("flame infuse myself surrounding ray power 2");
        // Caster and ray target get amplifier 2, the mob beside only 1.
        assertEffect(player, Effects.field_76426_n, 300, 2);
        assertEffect(beside, Effects.field_76426_n, 300, 1);
        assertEffect(ahead, Effects.field_76426_n, 300, 2);
        // 1 for the message, then 2, 4 and 2 for the three targets.
        assertEquals(100 - 1 - 2 - 4 - 2, player.getExperiencePoints());
        assertEquals(83, talent());

        player.func_71121_q().func_199532_z().addRecipe(new FurnaceRecipe(ZettaiItems.GRIMOIRE.get(), new ItemStack(Items.field_151042_j)));
        ItemStack wand = hold(Hand.MAIN_HAND, ZettaiItems.WAND.get());
        // The wand is given a Spell and talent 80, making it an infused catalyst with enough
        // talent to cast.
        wand.func_196082_o().func_74778_a("Spell", "wind wrap myself");
        wand.func_196082_o().func_74768_a("Talent", 80);
        // Experience is read here because the earlier line's cost has already been taken.
        int before = player.getExperiencePoints();
        mc.chat("flame infuse runes");
        assertEquals(1, player.func_184614_ca().func_190916_E(), "a wand has no furnace recipe, so it is kept");
        assertEquals(before - 3, player.getExperiencePoints(), "1 for the message, 1 for the runes, 1 for the item");

        holdCatalyst(80);
        // The grimoire has a furnace recipe, yet the infusion runes still burn it to pieces.
        mc.chat("flame infuse runes");
        assertEquals(0, count(ZettaiItems.GRIMOIRE.get()));
        assertEquals(1, count(ZettaiItems.BURNT_PIECES.get()));
        assertEquals(0, count(Items.field_151042_j), "burnt, not smelted");
    }
}
