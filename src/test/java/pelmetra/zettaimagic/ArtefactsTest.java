/*
 * Checks the worn artefacts by putting each one on through use, then firing its trigger (being
 * hit, attacking, sneaking, darkness) and reading messages, cooldowns and effects. wear() gives 30
 * points and an artefact carrying the mana-reveal spell, and leaves an infused grimoire in the
 * main hand so the spell it sends can cast; the expected cooldowns grow with that spell's three
 * words.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

import top.theillusivec4.curios.common.CuriosHelper;

import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** Artefacts worn in curio slots; the spells they send need a catalyst and experience. */
class ArtefactsTest extends GameTest {
    /**
     * The echoed spell line every artefact here sends, as told() reports it.
     */
    private static final String MANA = "\u00a75arcana reveal mana";

    /** Puts the artefact on from use, infused with "arcana reveal mana"; an infused grimoire stays in hand. */
    private ItemStack wear(Item artefact) {
        player.func_195068_e(30);
        hold(Hand.MAIN_HAND, artefact).func_196082_o().func_74778_a("Spell", "arcana reveal mana");
        mc.tick();
        mc.useItem(Hand.MAIN_HAND);
        holdCatalyst(0);
        mc.tick();
        // Only one curio is worn afterwards, as the cloak test checks, so index 0 is the artefact
        // just put on.
        return CuriosHelper.getWorn(player).get(0);
    }

    @Test
    void aWornCloakCastsWhenItsWearerIsAttackedThenCoolsDown() {
        ItemStack cloak = wear(ZettaiItems.CLOAK.get());
        assertEquals(ZettaiItems.CLOAK.get(), cloak.func_77973_b());
        assertEquals(1, CuriosHelper.getWorn(mc.field_71439_g).size());
        MobEntity mob = mobAhead(1);
        // 80 in 100 a hit: a few hits make it near sure.
        boolean cast = false;
        // At 80 in 100 a hit, all eight attempts failing has chance 0.2^8, about 0.0000026.
        for (int i = 0; i < 8 && !cast; i++) {
            mob.attackEntityAsMob(player);
            cast = told().contains(MANA);
        }
        assertTrue(cast);
        // Three words add 30% to 20 s: 26 s, 520 ticks; it is read from the client player, so the
        // cooldown reaches that side too.
        assertEquals(520, mc.field_71439_g.func_184811_cZ().getTicksLeft(cloak.func_77973_b()), "20 s and 10% a word");

        mob.attackEntityAsMob(player);
        assertEquals(Collections.emptyList(), told(), "nothing while it cools down");
    }

    @Test
    void aWornRingCastsWhenItsWearerAttacks() {
        ItemStack ring = wear(ZettaiItems.RING.get());
        MobEntity mob = mobAhead(1);
        mc.attack(mob);
        assertEquals(Arrays.asList("Your mana: 29 experience points.", MANA), told());
        // 26 s and 30% more: 33.8 s, 676 ticks.
        assertEquals(676, player.func_184811_cZ().getTicksLeft(ring.func_77973_b()), "26 s and 10% a word");
        mc.attack(mob);
        assertEquals(Collections.emptyList(), told());
    }

    @Test
    void aWornAmuletCastsWhileItsWearerSneaks() {
        ItemStack amulet = wear(ZettaiItems.AMULET.get());
        mc.tick(16);
        assertEquals(Collections.emptyList(), told(), "not while standing");
        mc.setSneaking(true);
        // Eight sneaking ticks are enough to trigger it, after sixteen standing ones did nothing.
        mc.tick(8);
        assertEquals(Arrays.asList("Your mana: 29 experience points.", MANA), told());
        assertTrue(player.func_184811_cZ().func_185141_a(amulet.func_77973_b()));
        // 100 ticks is 5 s, well inside the 390-tick cooldown.
        mc.tick(100);
        assertEquals(Collections.emptyList(), told(), "it cools down for 19.5 s");
    }

    @Test
    void theDarkCloakHidesItsWearerInTheDark() {
        wear(ZettaiItems.DARKNESS_CLOAK.get());
        mc.tick(60);
        assertFalse(player.func_70644_a(Effects.field_76441_p), "not in daylight");

        BlockPos roof = new BlockPos(0, 70, 0);
        // Stone at (0, 70, 0) serves as the roof.
        player.func_130014_f_().setBlockState(roof, Blocks.field_150348_b.getDefaultState());
        mc.tick(60);
        assertTrue(player.func_70644_a(Effects.field_76441_p), "under a roof");
        assertTrue(mc.field_71439_g.func_70644_a(Effects.field_76441_p));

        player.func_130014_f_().setBlockState(roof, Blocks.AIR.getDefaultState());
        // Roof and effect are both taken away so that the night check sees a new grant, not the
        // one left from under the roof.
        player.removePotionEffect(Effects.field_76441_p);
        player.func_71121_q().setDayTime(14000);
        mc.tick(60);
        assertTrue(player.func_70644_a(Effects.field_76441_p), "under the night sky");
    }
}
