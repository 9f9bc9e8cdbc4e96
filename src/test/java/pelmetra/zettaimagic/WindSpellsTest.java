/*
 * Casts the wind spells by chat in the SpellTest arena, each time with a fresh catalyst from
 * holdCatalyst. Paired casts just below and at a talent fix each spell's level threshold: 30 for
 * level 1, 80 for level 2 and 179 for level 3. Effect checks read durations and amplifiers. Lift
 * checks tick once and read heights from the starting 64. itemsInWorld finds dropped or placed
 * items among the world's entities.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;

import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** SpeedOWinds, BoostOLegs, Slowfall, WindBoost, FallCancel and Flight, typed in chat. */
class WindSpellsTest extends SpellTest {

    private List<ItemEntity> itemsInWorld() {
        // Every ItemEntity in the player's world, so a test can see whether something was dropped.
        return player.func_71121_q().getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).collect(Collectors.toList());
    }

    @Test
    void speedOWindsHastensTheCasterAroundAndAlongTheRayAndRunesDropTheCatalyst() {
        arena();
        ItemStack grimoire = holdCatalyst(0);
        mc.chat("wind infuse myself surrounding ray");
        assertEffectOnAll(Effects.field_76424_c, 120, 1);
        assertEquals(100 - 1 - 2 - 2 - 1, player.getExperiencePoints());
        assertEquals(3, talent());

        // Emptying the pool and adding 1 leaves too little for the runes, so nothing drops; adding
        // 2 more then lets them go through.
        player.func_195068_e(-1000);
        player.func_195068_e(1);
        mc.chat("wind infuse runes");
        assertTrue(itemsInWorld().isEmpty(), "no experience left for the runes");

        player.func_195068_e(2);
        mc.chat("wind infuse runes");
        assertEquals(1, itemsInWorld().size());
        ItemStack dropped = itemsInWorld().get(0).func_92059_d();
        assertEquals(ZettaiItems.GRIMOIRE.get(), dropped.func_77973_b());
        assertEquals(3, dropped.func_196082_o().func_74762_e("Talent"), "the catalyst itself is dropped");
        assertTrue(grimoire.func_190926_b(), "and leaves the hand");
        // The client's view of the hand must be empty too, since Minecraft.sync copies the server
        // player to the client after each action.
        assertTrue(mc.field_71439_g.func_184614_ca().func_190926_b());
        assertEquals(0, player.getExperiencePoints());
    }

    @Test
    void boostOLegsLiftsMobsAndGivesOthersJumpBoost() {
        arena();
        holdCatalyst(0);
        mc.chat("wind support wrap myself");
        // The same words with "support" cast a different spell, so no jump boost may follow.
        assertFalse(player.func_70644_a(Effects.field_76430_j), "\"support wrap\" is FallCancel alone");

        // A second player near the caster shows that players get the jump boost, while mobs are
        // lifted instead.
        ServerPlayerEntity other = mc.getServer().addPlayer("Other");
        other.setPosition(-1.0D, 64, 0.5D);
        mc.chat("wind wrap myself surrounding ray");
        assertEffect(player, Effects.field_76430_j, 120, 1);
        assertEffect(other, Effects.field_76430_j, 120, 1);
        assertFalse(beside.func_70644_a(Effects.field_76430_j), "a mob is lifted instead");
        assertFalse(ahead.func_70644_a(Effects.field_76430_j));
        // One tick lets the lift act, and each mob rises from 64 to 64.4.
        mc.tick();
        assertEquals(64.4D, beside.func_226278_cu_(), 1e-9);
        assertEquals(64.4D, ahead.func_226278_cu_(), 1e-9);
        assertEquals(99 - 1 - 2 - 2 - 1, player.getExperiencePoints());
        assertEquals(3, talent());
    }

    @Test
    void slowfallSlowsTheCasterAroundAndAlongTheRay() {
        arena();
        holdCatalyst(29);
        mc.chat("wind support way myself");
        // Talent 29 is one short of the 30 needed, so the cast does nothing.
        assertFalse(player.func_70644_a(Effects.field_204839_B), "talent 29 is below level 1");

        holdCatalyst(30);
        mc.chat("wind support way myself surrounding ray");
        assertEffectOnAll(Effects.field_204839_B, 120, 1);
        assertEquals(99 - 1 - 2 - 2 - 1, player.getExperiencePoints());
        assertEquals(33, talent());
    }

    @Test
    void windBoostLiftsTheCasterEverythingAroundAndTheLivingOnTheRay() {
        arena();
        holdCatalyst(80);
        ItemEntity near = itemAt(-1.0D, 0);
        // At power 5, after one tick, the player, the mob beside and the item one block away rise
        // by 0.5, while the mob 3 blocks ahead stays put.
        mc.chat("wind boost into air myself surrounding power 5");
        mc.tick();
        assertEquals(64.5D, player.func_226278_cu_(), 1e-9);
        assertEquals(64.5D, beside.func_226278_cu_(), 1e-9);
        assertEquals(64.5D, near.func_226278_cu_(), 1e-9, "not only the living are lifted around");
        assertEquals(64.0D, ahead.func_226278_cu_(), 1e-9, "2 blocks a range around");
        assertEquals(100 - 1 - 1 - 10, player.getExperiencePoints());
        assertEquals(81, talent(), "none for myself");

        mc.tick(40);
        // An item placed 2 blocks ahead, on the ray, shows that the ray moves only living targets:
        // the mob rises by 0.1 and the item does not.
        ItemEntity onTheRay = itemAt(0, 2.0D);
        mc.chat("wind boost into air ray");
        mc.tick();
        assertEquals(64.1D, ahead.func_226278_cu_(), 1e-9);
        assertEquals(64.0D, onTheRay.func_226278_cu_(), 1e-9, "the ray looks for the living only");
        assertEquals(82, talent());
    }

    @Test
    void fallCancelGuardsTheCasterAroundAndAlongTheRay() {
        arena();
        holdCatalyst(79);
        mc.chat("wind support wrap myself");
        // Talent 79 is one short of level 2, so no fall guard is given.
        assertFalse(player.func_70644_a(ZettaiEffects.FALLING_CANCEL.get()), "talent 79 is below level 2");

        holdCatalyst(80);
        mc.chat("wind support wrap myself surrounding ray");
        assertEffectOnAll(ZettaiEffects.FALLING_CANCEL.get(), 120, 1);
        assertEquals(99 - 1 - 1 - 1 - 1, player.getExperiencePoints());
        assertEquals(83, talent());
    }

    @Test
    void flightIsForLevelThreeOnTheCasterAroundAndAlongTheRay() {
        arena();
        holdCatalyst(178);
        mc.chat("wind support stream myself");
        // Talent 178 is one short of level 3. The cast at 179 then gives 300 ticks, longer than
        // the 120 of the other wind effects here.
        assertFalse(player.func_70644_a(ZettaiEffects.FLIGHT_SIMULATION.get()), "talent 178 is below level 3");

        holdCatalyst(179);
        mc.chat("wind support stream myself surrounding ray");
        assertEffectOnAll(ZettaiEffects.FLIGHT_SIMULATION.get(), 300, 1);
        assertEquals(99 - 1 - 2 - 2 - 1, player.getExperiencePoints());
        assertEquals(182, talent());
    }
}
