/*
 * Casts healing and water infusion by chat in the SpellTest arena, then measures the effects,
 * experience and talent after each cast.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import net.minecraft.potion.Effects;

/** WaterHealing and WaterInfusion, typed in chat. */
class WaterSpellsTest extends SpellTest {

    @Test
    void waterHealingRegeneratesTheCasterAroundAndAlongTheRay() {
        arena();
        holdCatalyst(30);
        mc.chat("water wrap myself surrounding ray power 2");
        assertEffectOnAll(Effects.field_76428_l, 300, 1);
        assertEquals(100 - 1 - 2 - 3 - 2, player.getExperiencePoints());
        assertEquals(33, talent());

        // With the mob beside gone, nothing stands in range 1, because the other mob is 3 blocks
        // out; the surrounding cast still costs experience but adds no talent.
        beside.remove();
        mc.chat("water wrap surrounding");
        assertEquals(100 - 8 - 1 - 1, player.getExperiencePoints());
        assertEquals(33, talent(), "no talent when nobody was around");
    }

    @Test
    void waterInfusionLetsBreatheAndNeedsTheExperienceOfItsShape() {
        arena();
        holdCatalyst(80);
        mc.chat("water infuse myself surrounding ray");
        assertEffectOnAll(Effects.field_76427_o, 300, 1);
        assertEquals(100 - 4, player.getExperiencePoints());
        assertEquals(83, talent());

        // Experience falls to 2 points here; the power 2 cast needs 2.8, so it fails and leaves
        // the player at 1 point with full health.
        player.func_195068_e(-1000);
        player.func_195068_e(2);
        player.removePotionEffect(Effects.field_76427_o);
        mc.chat("water infuse myself power 2");
        assertFalse(player.func_70644_a(Effects.field_76427_o), "2.8 points are more than the 1 left");
        assertEquals(1, player.getExperiencePoints());
        assertEquals(20.0F, player.func_110143_aJ(), "a named shape is no failed cast");
    }
}
