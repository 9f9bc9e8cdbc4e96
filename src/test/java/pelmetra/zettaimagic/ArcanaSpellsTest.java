/*
 * Checks arcana spells end to end by typing them as chat in the game GameTest sets up, then
 * reading experience points, sword damage, the catalyst's Talent tag, potion effects and what the
 * player was told. The helpers build damaged stone swords for the player or a mob and read the
 * main-hand Talent, and castPastBareHands arranges one scene for both repair cases. Expected
 * experience is written as the starting amount minus each charge, so every part of a spell's price
 * stays readable.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;

import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** The arcana spells, typed in chat with one infused grimoire in the main hand. */
class ArcanaSpellsTest extends GameTest {

    /** A stone sword (max damage 131) with the damage given, in the holder's hand. */
    private static ItemStack damaged(LivingEntity holder, Hand hand, int damage) {
        ItemStack sword = new ItemStack(Items.field_151052_q);
        sword.func_196085_b(damage);
        holder.func_184611_a(hand, sword);
        // Returned so the test can read the sword's damage after the spell has mended it.
        return sword;
    }

    /**
     * Reads the Talent int from whatever stack is in the main hand, so after a hand swap it
     * reports the new item.
     */
    private int talent() { return player.func_184614_ca().func_196082_o().func_74762_e("Talent"); }

    @Test
    void revealManaTellsTheExperienceLeftAfterTheMessage() {
        player.func_195068_e(30);
        holdCatalyst(0);
        mc.chat("arcana reveal mana");
        // 30 points drop to 29 before the reply, so the mana message reports what is left after
        // paying, and it comes ahead of the echoed spell line.
        assertEquals(Arrays.asList("Your mana: 29 experience points.", "\u00a75arcana reveal mana"), told());
    }

    @Test
    void minorRepairMendsTheCastersOffHandAndTheMobAroundAndAhead() {
        player.func_195068_e(100);
        holdCatalyst(0);
        ItemStack own = damaged(player, Hand.OFF_HAND, 40);
        MobEntity mob = mobAhead(2);
        ItemStack mobs = damaged(mob, Hand.MAIN_HAND, 100);
        mc.chat("arcana support structure object myself surrounding ray");
        // power 1 and 12% of the stone sword's 131 (15): 16 a cast
        assertEquals(24, own.func_77952_i());
        // 40 - 16 = 24 on the caster's off hand, while the mob's sword is mended twice, 100 - 2 *
        // 16 = 68; Talent rises by one per target reached.
        assertEquals(68, mobs.func_77952_i(), "mended by the zone, then by the ray");
        assertEquals(3, talent());
        assertEquals(100 - 1 - 2 - 4 - 1, player.getExperiencePoints());

        // The first cast left 92 points; this one still pays its leading point, leaving 91, and 2
        // * 50 = 100 is more than that, so nothing is mended.
        mc.chat("power 50 arcana support structure object myself");
        assertEquals(24, own.func_77952_i(), "91 points cannot pay 2 * power 50");
        assertEquals(91, player.getExperiencePoints());
    }

    /** The catalyst in the off hand, a sword of that damage in the main hand; a bare-handed mob, then one with a sword of 100 damage. */
    private ItemStack[] castPastBareHands(int talent, String spell) {
        player.func_195068_e(100);
        ItemStack grimoire = hold(Hand.OFF_HAND, ZettaiItems.GRIMOIRE.get());
        grimoire.func_196082_o().func_74778_a("Spell", "arcana reveal mana");
        grimoire.func_196082_o().func_74768_a("Talent", talent);
        ItemStack own = damaged(player, Hand.MAIN_HAND, 10);
        // The bare-handed mob stands first on the ray's path, so the ray ends on it while the zone
        // still reaches the armed mob behind.
        mobAhead(1);
        ItemStack mobs = damaged(mobAhead(2), Hand.MAIN_HAND, 100);
        mc.chat(spell + " myself surrounding ray");
        return new ItemStack[] {grimoire, own, mobs};
    }

    @Test
    void repairsGoOnPastHandsWithNothingLeftToMend() {
        ItemStack[] minor = castPastBareHands(0, "arcana support structure object");
        assertEquals(0, minor[1].func_77952_i());
        assertEquals(84, minor[2].func_77952_i(), "the zone goes on past the bare-handed mob");
        assertEquals(3, minor[0].func_196082_o().func_74762_e("Talent"), "myself, surrounding and the ray at the bare-handed mob");

        startWorld();
        ItemStack[] repair = castPastBareHands(100, "arcana rebuild object structure");
        assertEquals(0, repair[1].func_77952_i());
        // With Talent 100 the rebuild takes 25 off the mob's sword (100 to 75) and adds one Talent
        // per target, 100 to 103; the caster's 10 damage goes to 0.
        assertEquals(75, repair[2].func_77952_i());
        assertEquals(103, repair[0].func_196082_o().func_74762_e("Talent"));
    }

    @Test
    void repairMendsTenAPointOfPowerOnTheCasterAndTheRayTarget() {
        player.func_195068_e(100);
        holdCatalyst(100);
        ItemStack own = damaged(player, Hand.OFF_HAND, 100);
        ItemStack mobs = damaged(mobAhead(2), Hand.MAIN_HAND, 100);
        mc.chat("arcana rebuild object structure myself ray");
        assertEquals(75, own.func_77952_i());
        assertEquals(75, mobs.func_77952_i());
        assertEquals(102, talent());
    }

    @Test
    void moveInscribeSetsTalentForACreativeOperatorOnly() {
        ItemStack grimoire = holdCatalyst(0);
        player.setCreative(true);
        mc.chat("arcana move inscribe 150");
        assertEquals(0, talent(), "not an operator");

        player.setPermissionLevel(4);
        mc.chat("arcana move inscribe 150");
        assertEquals(150, grimoire.func_196082_o().func_74762_e("Talent"));
        mc.chat("arcana move inscribe -3");
        assertEquals(150, talent(), "a negative talent is ignored");

        hold(Hand.MAIN_HAND, ZettaiItems.STAFF.get()).func_196082_o().func_74778_a("Spell", "wind wrap myself");
        mc.chat("arcana move inscribe 120");
        assertEquals(120, talent(), "the held staff, not a new grimoire");

        player.setCreative(false);
        // Points are given so that the refusal does not come down to a lack of experience.
        player.func_195068_e(10);
        mc.chat("arcana move inscribe 7");
        assertEquals(120, talent(), "a survival operator cannot");
    }

    @Test
    void mageHandOnTheCasterTheZoneAndTheRay() {
        player.func_195068_e(100);
        holdCatalyst(0);
        MobEntity mob = mobAhead(2);
        mc.chat("duration 2 arcana reveal motion life myself surrounding ray");
        EffectInstance hand = player.getActivePotionEffect(ZettaiEffects.MAGIC_HAND.get());
        // The same 600 ticks apply to caster and mob alike, and the four charges bring 100 points
        // to 93.
        assertEquals(600, hand.func_76459_b());
        assertEquals(1, hand.func_76458_c());
        assertEquals(600, mob.getActivePotionEffect(ZettaiEffects.MAGIC_HAND.get()).func_76459_b());
        assertEquals(100 - 1 - 2 - 2 - 2, player.getExperiencePoints());

        // Removed so the nearer mob cannot stop the ray before the far one at 3.5.
        mob.remove();
        MobEntity far = mobAhead(3.5);
        mc.chat("arcana reveal motion life ray");
        assertFalse(far.func_70644_a(ZettaiEffects.MAGIC_HAND.get()), "the ray reaches 3 * range");
        // A large negative grant empties the pool whatever it held, then exactly 3 points are
        // added; after the first point 2 remain, short of the 4 asked.
        player.func_195068_e(-1000);
        player.func_195068_e(3);
        // Clears the effect from the first cast so the assertion below sees only this attempt.
        player.removePotionEffect(ZettaiEffects.MAGIC_HAND.get());
        mc.chat("duration 3 arcana reveal motion life myself");
        assertFalse(player.func_70644_a(ZettaiEffects.MAGIC_HAND.get()), "2 points left cannot pay 4");
    }

    @Test
    void experienceBottlingFillsAGlassBottle() {
        player.func_195068_e(100);
        holdCatalyst(0);
        mc.chat("arcana move seal mana myself");
        assertEquals("Missing material: Glass Bottle.", told().get(0));
        // Without a bottle the spell fails but its first point is still paid, 100 to 99.
        assertEquals(99, player.getExperiencePoints());

        ItemStack bottles = new ItemStack(Items.field_151069_bo, 3);
        // Three bottles go in inventory slot 5, away from the hands, showing the bottle need not
        // be held.
        player.field_71071_by.field_70462_a.set(5, bottles);
        mc.chat("arcana move seal mana myself");
        assertEquals(2, bottles.func_190916_E());
        assertTrue(player.field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == Items.field_151062_by));
        // 98 is 99 minus the leading point; the bottling cost varies, so only the range 7 to 12 is
        // checked.
        int spent = 98 - player.getExperiencePoints();
        assertTrue(spent >= 7 && spent <= 12, "spent " + spent);
        assertEquals(1, talent());
    }

    @Test
    void knowledgeFlowsFromTheMainHandCatalystToTheOtherHand() {
        player.func_195068_e(10);
        holdCatalyst(120);
        ItemStack wand = hold(Hand.OFF_HAND, ZettaiItems.WAND.get());
        wand.func_196082_o().func_74778_a("Spell", "wind wrap myself");
        mc.chat("arcana create mana stream move knowledge");
        assertEquals(120, wand.func_196082_o().func_74762_e("Talent"), "two infused catalysts do not disrupt this");
        // The line reaches chat as ordinary speech from Mage, with no echoed spell line, yet the
        // wand still takes the main-hand catalyst's Talent.
        assertEquals(Arrays.asList("<Mage> arcana create mana stream move knowledge"), told());

        ItemStack sword = hold(Hand.OFF_HAND, Items.field_151052_q);
        mc.chat("arcana create mana stream move knowledge");
        assertFalse(sword.func_196082_o().func_74764_b("Talent"), "only catalysts take knowledge");
    }
}
