/*
 * Gives the mod's effects to the player, steps the game tick by tick and checks health, burning,
 * motion, other effects and fall distance at the ticks where each effect should act. Timings count
 * game ticks at 20 per second, so every two seconds means every 40 ticks. The last test gives
 * every effect in the mod's namespace and checks that milk leaves them all in place.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.MobEntity;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.registries.ForgeRegistries;

import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

/** The mod's effects as they tick on living entities. */
class EffectsTest extends GameTest {

    /**
     * Wraps the effect, its duration in ticks and its amplifier in one EffectInstance for the
     * player.
     */
    private void give(Effect effect, int duration, int amplifier) {
        player.func_195064_c(new EffectInstance(effect, duration, amplifier));
    }

    @Test
    void waterAuraEveryTwoSecondsPutsOutHealsStopsAndSlowsWhatIsNear() {
        MobEntity mob = mobAhead(2);
        give(Effects.field_76426_n, 200, 0);
        give(ZettaiEffects.WATER_AURA.get(), 200, 2);
        // 39 ticks is one short of the 40-tick period, so the changes below are made just before
        // the aura's first pulse.
        mc.tick(39);
        player.func_70015_d(5);
        player.setHealth(10.0F);
        mob.func_213293_j(0.4D, 0.0D, 0.0D);
        // Water particles already show before the pulse, but the pulse's sound has not played yet.
        assertTrue(mc.field_71452_i.getParticles().stream().anyMatch(p -> p.getClass().getSimpleName().equals("WaterParticle")));
        assertFalse(mc.field_71441_e.getPlayedSounds().contains(SoundEvents.field_203253_U));

        mc.tick();
        assertFalse(player.isBurning());
        // The pulse heals 2.2: 10 becomes 12.2.
        assertEquals(12.2F, player.func_110143_aJ(), 0.001F);
        // The 0.4 x motion given to the mob is cut to 0, and the mob gets the slowing effect at
        // amplifier 1.
        assertEquals(0.0D, mob.getMotion().func_82615_a());
        assertEquals(1, mob.getActivePotionEffect(Effects.field_76421_d).func_76458_c());
        assertFalse(player.func_70644_a(Effects.field_76421_d), "the wearer is left out");
        assertTrue(mc.field_71441_e.getPlayedSounds().contains(SoundEvents.field_203253_U));
    }

    @Test
    void magicPoisonHurtsOnceEveryTwoSeconds() {
        give(ZettaiEffects.MAGIC_POISON.get(), 100, 3);
        // With 100 ticks given, hits land at 80 and 40 ticks left, so health is still 20 after 20
        // ticks and 18 after 100.
        mc.tick(20);
        assertEquals(20.0F, player.func_110143_aJ(), 0.001F);
        mc.tick();
        assertEquals(19.0F, player.func_110143_aJ(), 0.001F, "at 80 ticks left");
        mc.tick(79);
        assertEquals(18.0F, player.func_110143_aJ(), 0.001F);
    }

    @Test
    void inFlameBurnsOnceEveryFourSecondsAndNotThroughFireResistance() {
        give(ZettaiEffects.IN_FLAME.get(), 160, 0);
        mc.tick(160);
        // Over 160 ticks, with a hit every 80, 2 health is lost.
        assertEquals(18.0F, player.func_110143_aJ(), 0.001F);

        give(Effects.field_76426_n, 200, 0);
        give(ZettaiEffects.IN_FLAME.get(), 160, 0);
        // Health is not reset, so a result of 18 again means no further loss while the other
        // effect is active.
        mc.tick(160);
        assertEquals(18.0F, player.func_110143_aJ(), 0.001F);
    }

    @Test
    void flightStartsGlidingOnceTheFallPassesTwoBlocksAndTheLandingDoesNotHurt() {
        player.setPosition(0.5D, 80.0D, 0.5D);
        give(ZettaiEffects.FLIGHT_SIMULATION.get(), 400, 0);
        float fallen = 0;
        // Stops at the first tick the player glides, or after 40 ticks; fallen keeps the distance
        // read before that last tick.
        for (int tick = 0; tick < 40 && !player.func_184613_cA(); tick++) {
            fallen = player.field_70143_R;
            mc.tick();
        }
        assertTrue(player.func_184613_cA());
        assertTrue(fallen > 2.0F && fallen < 3.0F, "glides after a fall of " + fallen);
        mc.tick(40);
        assertTrue(player.func_233570_aj_());
        assertEquals(20.0F, player.func_110143_aJ());
    }

    @Test
    void fallCancelKeepsTheFallDistanceFromBuildingUp() {
        // Within 15 ticks the player must drop more than 4 blocks while the fall distance stays
        // under 1.5.
        player.setPosition(0.5D, 84.0D, 0.5D);
        give(ZettaiEffects.FALLING_CANCEL.get(), 400, 0);
        mc.tick(15);
        assertTrue(player.func_226278_cu_() < 80.0D);
        assertTrue(player.field_70143_R < 1.5F, "fall distance " + player.field_70143_R);
        mc.tick(40);
        assertTrue(player.func_233570_aj_());
        assertEquals(20.0F, player.func_110143_aJ());
    }

    @Test
    void milkCuresVanillaEffectsButNotTheMods() {
        give(Effects.field_76424_c, 200, 0);
        int mods = 0;
        // Gives each registered effect in the mod's namespace and counts them in mods.
        for (ResourceLocation id : ForgeRegistries.POTIONS.getKeys()) {
            if (!id.getNamespace().equals("zettaimagic")) continue;
            give(ForgeRegistries.POTIONS.getValue(id), 200, 0);
            mods++;
        }
        hold(Hand.MAIN_HAND, Items.field_151117_aB);
        mc.useItem(Hand.MAIN_HAND);
        assertFalse(player.func_70644_a(Effects.field_76424_c));
        // Every mod effect survives the milk and they are the only effects left; there are 8 of
        // them.
        assertEquals(mods, player.getActivePotionEffects().size());
        assertEquals(8, mods);
    }
}
