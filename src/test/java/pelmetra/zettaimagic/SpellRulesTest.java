/*
 * Checks the rules every spell relies on: how catalyst talent maps to the level Spell.canCast
 * allows, what a spell without a target costs the caster, how SpellProperties reads numbers from
 * the message and trims it, how inscription enchanting prices and clamps its runes, and how mana
 * is reported. Most rules are driven through chat, while canCast and the SpellProperties methods
 * are also called directly. Expected experience is worked from the message point and each cost,
 * rounded down where it has a fraction.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.common.collect.Lists;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;
import pelmetra.zettaimagic.mod.spells.Spell;

/** The rules the arcana and void spells rest on: Spell, SpellProperties and Enchanter. */
class SpellRulesTest extends GameTest {

    @Test
    void talentLevelsGateSpellsAndAFreshCatalystStartsAtZero() {
        // Each pair is a talent value and the highest level it allows: 29 gives 0, 30 gives 1, 100
        // gives 2, 200 gives 3.
        int[][] talentLevel = {{29, 0}, {30, 1}, {100, 2}, {200, 3}};
        for (int[] pair : talentLevel) {
            holdCatalyst(pair[0]);
            // The level and the one above it are both checked, so each pair pins the exact
            // cut-off.
            assertTrue(Spell.canCast(player, pair[1]), "talent " + pair[0]);
            assertFalse(Spell.canCast(player, pair[1] + 1), "talent " + pair[0]);
        }

        player.func_195068_e(50);
        // This grimoire gets a Spell tag but neither Talent nor Owner, unlike holdCatalyst's, to
        // show what the first cast fills in.
        ItemStack grimoire = hold(Hand.MAIN_HAND, ZettaiItems.GRIMOIRE.get());
        grimoire.func_196082_o().func_74778_a("Spell", "arcana reveal mana");
        mc.chat("arcana reveal motion life myself");
        // Casting writes the player's name onto the catalyst as its Owner.
        assertEquals("Mage", grimoire.func_196082_o().func_74779_i("Owner"));
        assertEquals(1, grimoire.func_196082_o().func_74762_e("Talent"), "0, then 1 for the cast");
        assertTrue(player.func_70644_a(ZettaiEffects.MAGIC_HAND.get()));
    }

    @Test
    void aSpellWithoutShapeIsPunishedByItsCostAndTheCastersHunger() {
        player.func_195068_e(100);
        holdCatalyst(0);
        mc.chat("power 2.5 arcana reveal motion life");
        // cost 2 * range * power * duration = 5: nausea 6.5 s, 1.5 damage; nothing spent but the message
        assertEquals(130, player.getActivePotionEffect(Effects.field_76431_k).func_76459_b());
        assertEquals(18.5F, player.func_110143_aJ(), 0.001F);
        assertFalse(player.func_70644_a(ZettaiEffects.MAGIC_HAND.get()));
        assertFalse(player.func_70644_a(Effects.field_76440_q));
        assertEquals(99, player.getExperiencePoints());

        player.func_71024_bL().setFoodLevel(6);
        mc.chat("power 2.5 arcana reveal motion life");
        // At food 6 blindness is added, 110 ticks against the nausea's 130.
        assertEquals(110, player.getActivePotionEffect(Effects.field_76440_q).func_76459_b(), "blindness below 7 food");
        assertFalse(player.func_70644_a(Effects.field_76437_t), "weakness comes below 5 food only");
        player.func_71024_bL().setFoodLevel(4);
        mc.chat("power 2.5 arcana reveal motion life");
        assertEquals(116, player.getActivePotionEffect(Effects.field_76437_t).func_76459_b());

        // After three lines without a target, each taking only its message point, 97 points
        // remain.
        mc.chat("power 2 duration 1.5 arcana reveal motion life myself");
        assertEquals(97 - 1 - 4, player.getExperiencePoints(), "1.4 * 2 * 1.5 costs 4");
        assertEquals(2, player.getActivePotionEffect(ZettaiEffects.MAGIC_HAND.get()).func_76458_c(), "amplifier: power rounded");
    }

    @Test
    void propertiesAreReadFromTheNumberAfterTheirWord() {
        assertEquals(2.5D, SpellProperties.calcSpellProperty(Arrays.asList("power", "2.5"), "power"));
        // Both 0 and −4 are raised to the floor of 0.1.
        assertEquals(0.1D, SpellProperties.calcSpellProperty(Arrays.asList("power", "0"), "power"));
        assertEquals(0.1D, SpellProperties.calcSpellProperty(Arrays.asList("power", "-4"), "power"));
        // "NaN" parses as a double but is still rejected, giving the default 1.0.
        assertEquals(1.0D, SpellProperties.calcSpellProperty(Arrays.asList("power", "NaN"), "power"));
        assertEquals(1.0D, SpellProperties.calcSpellProperty(Arrays.asList("power", "much"), "power"));
        // A property word with nothing after it keeps the default.
        assertEquals(1.0D, SpellProperties.calcSpellProperty(Arrays.asList("flame", "power"), "power"));
        // Only the first occurrence of a word counts: range 3, not 9.
        assertEquals(3.0D, SpellProperties.calcSpellProperty(Arrays.asList("range", "3", "range", "9"), "range"));

        List<String> msg = Lists.newArrayList("power", "2", "flame", "burn", "water", "x");
        // create changes the list passed in: property words before the element are read and
        // removed, and everything from the next element word on is dropped, leaving "flame burn".
        SpellProperties prop = SpellProperties.create(msg, "flame");
        assertEquals(Arrays.asList("flame", "burn"), msg);
        assertEquals(2.0D, prop.power());
        // No "range" word remains, so range keeps its default.
        assertEquals(1.0D, prop.range());

        player.func_195068_e(100);
        holdCatalyst(100);
        // 4 blocks lies between the zone's reach at range 1 and at range 2.
        MobEntity mob = mobAhead(4);
        mc.chat("void hide surrounding");
        assertFalse(mob.func_70644_a(Effects.field_76441_p), "the zone reaches 2.25 blocks");
        mc.chat("range 2 void hide surrounding");
        assertTrue(mob.func_70644_a(Effects.field_76441_p), "range 2 makes it 4.5");
    }

    @Test
    void enchantingCostsByRarityAndLevelClampsTheLevelAndTakesALapisALevel() {
        player.func_195068_e(1000);
        // VoidSpellsTest's helpers put an infused catalyst with talent 100 in the off hand and 64
        // lapis in slot 5, leaving the main hand free for the item to enchant.
        VoidSpellsTest.infusedInOffHand(this, 100);
        ItemStack lapis = VoidSpellsTest.inSlot(this, 5, new ItemStack(Items.field_196128_bn, 64));

        ItemStack sword = hold(Hand.MAIN_HAND, Items.field_151041_m);
        // Seven repeats of one rune ask for level 7, which is cut to that enchantment's highest,
        // 5.
        mc.chat("void inscription write deity deity deity deity deity deity deity flameria flasta");
        assertEquals(5, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, sword), "clamped to the highest level");
        assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_190941_k, sword));
        // Lapis falls by one per level granted: 5 + 1 + 1 = 7.
        assertEquals(64 - 5 - 1 - 1, lapis.func_190916_E());
        // common 5 * 19.79, rare 3 * 19.79, very rare 4 * 19.79
        assertEquals(999 - 1 - 98 - 59 - 79, player.getExperiencePoints());

        ItemStack bottles = hold(Hand.MAIN_HAND, Items.field_151069_bo);
        bottles.setCount(2);
        mc.chat("void inscription write deity");
        assertFalse(bottles.func_77948_v(), "a stack of two is not enchanted");
        bottles.setCount(1);
        mc.chat("void inscription write deity helios luxum defendo");
        assertEquals(3, EnchantmentHelper.func_82781_a(bottles).size(), "enchantability 0 + 3 is spent by the first three runes");

        lapis.setCount(2);
        ItemStack other = hold(Hand.MAIN_HAND, Items.field_151041_m);
        told();
        // Three levels need 3 lapis and only 2 are there, so the check refuses before anything is
        // applied: neither the sword nor the lapis changes.
        mc.chat("void inscription write luxum luxum luxum");
        assertEquals("Not enough material: 3 Lapis Lazuli needed.", told().get(0));
        assertFalse(other.func_77948_v());
        assertEquals(2, lapis.func_190916_E());

        player.func_195068_e(-10000);
        player.func_195068_e(30);
        mc.chat("void inscription write luxum");
        // The quoted cost of 39 is more than the player has left, so the sword stays plain.
        assertEquals("Not enough experience: this takes 39 points.", told().get(0));
        assertFalse(other.func_77948_v());

        player.setCreative(true);
        // In creative mode, with the lapis stack emptied, the two runes still give level 2.
        lapis.setCount(0);
        mc.chat("void inscription write luxum luxum");
        assertEquals(2, EnchantmentHelper.func_77506_a(Enchantments.field_185303_l, other), "creative: no lapis, no experience");
    }

    @Test
    void manaCountsThePointsOfEveryLevelBand() {
        player.func_195068_e(1001);
        holdCatalyst(0);
        mc.chat("arcana reveal mana");
        // One point goes to the message, so 1000 is reported, counted over every level band.
        assertEquals("Your mana: 1000 experience points.", told().get(0));
    }
}
