/*
 * Checks how the mod answers game events: waking from a full night, reach added by the hand
 * effect, and nausea left when the vision effect ends. It also checks transmutation at an
 * enchanting table and extra drops from stone under the fortune effect. Each test drives the world
 * through Minecraft's tick, useItemOnBlock and breakBlock, then reads the shared player.
 * readyToTransmute sets up the table, catalyst, lapis and sneaking every transmutation needs, and
 * count and drops read the results.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.ForgeMod;

import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** What EventsHandler does when the game posts its events. */
class WorldEventsTest extends GameTest {
    private static final BlockPos TABLE = new BlockPos(0, 64, 2);

    @Test
    void sleepingTheNightThroughGivesExperienceLeavingTheBedAtOnceDoesNot() {
        player.startSleeping(player.func_233580_cy_());
        // The bed holds the player through 99 ticks and releases them on the 100th, which counts
        // as the night having passed.
        mc.tick(99);
        assertTrue(player.isSleeping());
        mc.tick();
        assertFalse(player.isSleeping(), "the night has passed");
        int points = player.getExperiencePoints();
        // The experience from sleeping varies, so only its range of 20 to 48 is checked.
        assertTrue(points >= 20 && points <= 48, points + " points");

        player.startSleeping(player.func_233580_cy_());
        mc.tick(10);
        // Leaving after 10 ticks, with either first flag, must add nothing to the points earned
        // before.
        player.stopSleepInBed(true, true);
        assertEquals(points, player.getExperiencePoints());
        player.startSleeping(player.func_233580_cy_());
        mc.tick(10);
        player.stopSleepInBed(false, true);
        assertEquals(points, player.getExperiencePoints(), "getting up before the night has passed");
    }

    @Test
    void mageHandAddsReachOnceWhileActiveAndTakesItAwayWhenItRunsOut() {
        ModifiableAttributeInstance reach = player.func_110148_a(ForgeMod.REACH_DISTANCE.get());
        player.func_195064_c(new EffectInstance(ZettaiEffects.MAGIC_HAND.get(), 40, 1));
        // Base reach 5 plus 2 per level: amplifier 1 gives 5 + 4 = 9, and amplifier 0 below gives
        // 5 + 2 = 7.
        assertEquals(9.0D, reach.getValue());
        player.func_195064_c(new EffectInstance(ZettaiEffects.MAGIC_HAND.get(), 40, 1));
        assertEquals(9.0D, reach.getValue(), "a second cast while active adds nothing more");
        // The effect lasts 40 ticks: it is still active after 39, and the reach drops back to 5 on
        // the 40th.
        mc.tick(39);
        assertEquals(9.0D, reach.getValue());
        mc.tick();
        assertEquals(5.0D, reach.getValue());

        player.func_195064_c(new EffectInstance(ZettaiEffects.MAGIC_HAND.get(), 40, 0));
        assertEquals(7.0D, reach.getValue());
        player.removePotionEffect(ZettaiEffects.MAGIC_HAND.get());
        assertEquals(5.0D, reach.getValue(), "taken off early, it takes the reach away");
    }

    @Test
    void visionOfDarknessLeavesNauseaOfItsStrengthWhenItRunsOut() {
        // Strength 2 for 30 ticks: no nausea appears before the last tick; then the vision ends
        // and nausea of the same amplifier starts for 240 ticks.
        player.func_195064_c(new EffectInstance(ZettaiEffects.VISION_OF_DARKNESS.get(), 30, 2));
        mc.tick(29);
        assertNull(player.getActivePotionEffect(Effects.field_76431_k));
        mc.tick();
        assertFalse(player.func_70644_a(ZettaiEffects.VISION_OF_DARKNESS.get()));
        EffectInstance nausea = player.getActivePotionEffect(Effects.field_76431_k);
        assertEquals(240, nausea.func_76459_b(), "12 seconds");
        assertEquals(2, nausea.func_76458_c());
    }

    /** A catalyst of pseudo level 3 in the bag, lapis in the off hand, an enchanting table ahead. */
    private ItemStack readyToTransmute(int talent) {
        player.func_71121_q().setBlockState(TABLE, Blocks.field_150381_bn.getDefaultState());
        ItemStack grimoire = new ItemStack(ZettaiItems.GRIMOIRE.get());
        grimoire.func_196082_o().func_74768_a("Talent", talent);
        // The catalyst lies in inventory slot 8, not in a hand, and must still be found for the
        // transmutation.
        player.field_71071_by.field_70462_a.set(8, grimoire);
        ItemStack lapis = hold(Hand.OFF_HAND, Items.field_196128_bn);
        lapis.setCount(10);
        // Sneaking is required because the enchanting table opens a screen, and
        // Minecraft.useItemOnBlock lets the held item act on such a block only while the player
        // sneaks.
        mc.setSneaking(true);
        return lapis;
    }

    private int count(Item item) {
        // Sums that item's counts over every main inventory slot, so an output is found wherever
        // it was put.
        return player.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
    }

    @Test
    void eachTransmutationStepTakesItsInputsAndOneLapisWhenThePlayerHasTheExperience() {
        ItemStack lapis = readyToTransmute(200);
        Item[] chain = {Items.field_151015_O, Items.field_151044_h, Items.field_151042_j, Items.field_151043_k, Items.field_151166_bC, Items.field_151045_i};
        int[] inputs = {4, 4, 4, 8, 8};
        // Each step needs double the experience of the step before, from 2 up to 32, and takes 4
        // inputs in the first three steps and 8 in the last two.
        int[] points = {2, 4, 8, 16, 32};
        for (int step = 0; step < 5; step++) {
            Item from = chain[step], to = chain[step + 1];
            int made = count(to);
            ItemStack stack = hold(Hand.MAIN_HAND, from);
            stack.setCount(inputs[step]);
            // Adding the gap sets the experience to one below the step's need; in the first step
            // that is 1 point against 2, which must be refused with nothing taken.
            player.func_195068_e(points[step] - 1 - player.getExperiencePoints());
            // Empties the told messages, so the refusal below is the only message read.
            told();
            mc.useItemOnBlock(Hand.MAIN_HAND, TABLE);
            assertEquals(Collections.singletonList("Not enough experience: this takes " + points[step] + " points."), told(), from.toString());
            assertEquals(inputs[step], stack.func_190916_E());
            assertEquals(made, count(to));

            // One more point meets the need exactly; the step then turns the whole input stack
            // into one output and one lapis, and leaves the experience where it was.
            player.func_195068_e(1);
            int lapisLeft = lapis.func_190916_E();
            mc.useItemOnBlock(Hand.MAIN_HAND, TABLE);
            assertEquals(made + 1, count(to), from + " to " + to);
            assertTrue(stack.func_190926_b());
            assertEquals(lapisLeft - 1, lapis.func_190916_E());
            assertEquals(points[step], player.getExperiencePoints(), "the experience is needed, not spent");
        }
    }

    @Test
    void noTransmutationAwayFromTheTableWithoutSneakingOrWithTooLittleTalent() {
        ItemStack lapis = readyToTransmute(100);
        player.func_195068_e(100);
        ItemStack wheat = hold(Hand.MAIN_HAND, Items.field_151015_O);
        wheat.setCount(4);
        mc.useItemOnBlock(Hand.MAIN_HAND, TABLE);
        // Talent 100 falls short of pseudo level 3, so the wheat is untouched;
        // readyToTransmute(200) below then replaces the catalyst in slot 8.
        assertEquals(4, wheat.func_190916_E(), "talent 100 is pseudo level 2");

        lapis = readyToTransmute(200);
        mc.useItemOnBlock(Hand.MAIN_HAND, new BlockPos(0, 63, 2));
        assertEquals(4, wheat.func_190916_E(), "stone is no table");
        // Without sneaking, the table opens its screen instead: the wheat stays, the lapis stays
        // at 10 and no message is given.
        mc.setSneaking(false);
        mc.useItemOnBlock(Hand.MAIN_HAND, TABLE);
        assertEquals(4, wheat.func_190916_E());
        assertEquals(10, lapis.func_190916_E());
        assertTrue(told().isEmpty());
    }

    @Test
    void miningFortuneMakesStoneDropCoalNuggetsLapisOrADiamond() {
        for (int x = 0; x < 5; x++) mc.breakBlock(new BlockPos(x, 63, 4));
        assertTrue(drops().isEmpty(), "no effect, no extra drop");

        player.func_195064_c(new EffectInstance(ZettaiEffects.MINING_FORTUNE.get(), 1000, 0));
        mc.breakBlock(new BlockPos(0, 64, 4));
        assertTrue(drops().isEmpty(), "air is no stone");
        // Sixty stones along x at height 62 must give more than 10 extra drops. Each drop is one
        // of five kinds: the second and fourth kinds come in stacks of at least 9 and 7, up to 18,
        // and the rest come singly, at the broken block's height and row.
        for (int x = 0; x < 60; x++) mc.breakBlock(new BlockPos(x, 62, 6));
        List<ItemEntity> drops = drops();
        assertTrue(drops.size() > 10, drops.size() + " drops of 60");
        List<Item> kinds = Arrays.asList(Items.field_151044_h, Items.field_191525_da, Items.field_196128_bn, Items.field_151074_bl, Items.field_151045_i);
        for (ItemEntity drop : drops) {
            ItemStack stack = drop.func_92059_d();
            assertTrue(kinds.contains(stack.func_77973_b()), stack.toString());
            Item item = stack.func_77973_b();
            int least = item == Items.field_191525_da ? 9 : item == Items.field_151074_bl ? 7 : 1;
            int most = least == 1 ? 1 : 18;
            assertTrue(stack.func_190916_E() >= least && stack.func_190916_E() <= most, stack.toString());
            assertEquals(62, drop.func_226278_cu_());
            assertEquals(6, drop.func_226281_cx_());
        }
    }

    private List<ItemEntity> drops() {
        return player.func_71121_q().getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).collect(Collectors.toList());
    }
}
