/*
 * Checks what the client shows: spell words spawn particles and play sounds while a ready catalyst
 * is held, and each of the mod's particle types is built by its own factory, then rises, fades,
 * shrinks and is removed. The particle list and the played-sound list are live collections, so the
 * tests clear them between steps and re-read them after each line or tick.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.particle.Particle;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;

import pelmetra.zettaimagic.mod.particles.InscriptionParticle;
import pelmetra.zettaimagic.mod.particles.MagicParticle;
import pelmetra.zettaimagic.mod.particles.WaterParticle;
import pelmetra.zettaimagic.mod.particles.WindParticle;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

/** What the client shows. */
class ClientVisualsTest extends GameTest {

    /**
     * Spawns and sounds are counted through three states: a ready catalyst, one cooling down after
     * use, and no catalyst.
     */
    @Test
    void elementWordsShowParticlesAndSoundWhileTheCatalystIsReady() {
        player.func_195068_e(50);
        holdCatalyst(0);
        mc.sync();
        // The list is live, so each later size counts everything spawned since this point.
        List<Particle> particles = mc.field_71452_i.getParticles();
        mc.chat("arcana reveal mana");
        // "arcana reveal mana" yields 15 particles, all of the magic kind.
        assertEquals(15, particles.size());
        assertTrue(particles.stream().allMatch(p -> p instanceof MagicParticle));
        mc.chat("Flame, ignite myself!");
        // 98 = 5³ − 3³ = 125 − 27, the cubes on the outer layer of a 5-wide cube.
        assertEquals(15 + 98, particles.size(), "a circle of size 2: the shell of a 5-cube");
        // Exactly two sounds play for this line, in this order.
        assertEquals(Arrays.asList(SoundEvents.field_187802_ec, SoundEvents.field_187643_bs), mc.field_71441_e.getPlayedSounds());

        particles.clear();
        mc.field_71441_e.getPlayedSounds().clear();
        mc.useItem(Hand.MAIN_HAND);
        // Sounds from using the item are cleared again, so the next check sees only what the chat
        // line plays.
        mc.field_71441_e.getPlayedSounds().clear();
        mc.chat("water wrap myself");
        assertEquals(Collections.emptyList(), particles, "the catalyst cools down");
        assertEquals(Collections.emptyList(), mc.field_71441_e.getPlayedSounds());

        player.func_184611_a(Hand.MAIN_HAND, ItemStack.EMPTY);
        // 100 ticks let any cooldown run out, so an empty list below comes from the missing
        // catalyst alone.
        mc.tick(100);
        mc.chat("water wrap myself");
        assertEquals(Collections.emptyList(), particles, "no catalyst");
    }

    @Test
    void eachParticleIsMadeByItsFactoryThenRisesFadesAndExpires() {
        // Expected classes, matched by index to the four particles spawned below in the same
        // order.
        Class<?>[] made = {InscriptionParticle.class, WindParticle.class, WaterParticle.class, MagicParticle.class};
        List<Particle> particles = mc.field_71452_i.getParticles();
        mc.field_71441_e.func_195594_a(ZettaiParticles.INSCRIPTION.get(), 0.5, 70, 0.5, 1, 1, 1);
        mc.field_71441_e.func_195594_a(ZettaiParticles.WIND.get(), 0.5, 70, 0.5, 0, 0, 0);
        mc.field_71441_e.func_195594_a(ZettaiParticles.WATER.get(), 0.5, 70, 0.5, 0, 0.5, 0);
        mc.field_71441_e.func_195594_a(ZettaiParticles.MAGIC.get(), 0.5, 70, 0.5, 0, 0, 0);
        // Whatever speed values each spawn gets, every particle sits at y 70.03 right after
        // spawning and lives 10 to 30 ticks.
        for (int i = 0; i < made.length; i++) {
            assertInstanceOf(made[i], particles.get(i));
            assertEquals(70.03, particles.get(i).getPosY(), 1e-9);
            assertTrue(particles.get(i).getMaxAge() >= 10 && particles.get(i).getMaxAge() <= 30);
        }
        MagicParticle magic = (MagicParticle) particles.get(3);
        float scale = magic.getScale();
        mc.tick(5);
        // Alpha falls linearly with age: after 5 ticks it is 1 − 5/maxAge, for example 0.75 when
        // maxAge is 20.
        assertEquals(1F - 5F / magic.getMaxAge(), magic.getAlpha(), 1e-6);
        assertTrue(magic.getScale() < scale);
        // 0x00F000F0 holds 240 (0xF0) in each of its two 16-bit halves.
        assertEquals(0x00F000F0, magic.func_189214_a(0), "full light: sky 240 in the low half");
        // 5 + 26 = 31 ticks is past the longest allowed age of 30, so every particle is gone.
        mc.tick(26);
        assertEquals(Collections.emptyList(), particles);
    }
}
