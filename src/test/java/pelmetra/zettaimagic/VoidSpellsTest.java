/*
 * Drives the void spells and the inscription commands through chat, then checks effects,
 * experience, talent and the items used. The static helpers take the GameTest so other test
 * classes can reuse them. infusedInOffHand readies the off-hand grimoire the inscription tests
 * need, and inSlot places a stack in the main inventory while keeping a handle on it. Each test
 * gives experience first, then sets up the catalyst and items, then chats and reads the results
 * back from the shared player.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** The void spells. */
class VoidSpellsTest extends GameTest {

    /** A grimoire in the off hand, infused as a player does it (by chat, so with Magic Infused), with the talent given. */
    static ItemStack infusedInOffHand(GameTest game, int talent) {
        ItemStack grimoire = game.hold(Hand.OFF_HAND, ZettaiItems.GRIMOIRE.get());
        game.mc.chat("void hide myself");
        // Talent is written after the cast because a cast may itself change it, as the talent
        // checks elsewhere show; writing it last leaves exactly the value asked for.
        grimoire.func_196082_o().func_74768_a("Talent", talent);
        // Reads away the infusion's own messages, so the caller's first told() sees only its own.
        game.told();
        return grimoire;
    }

    static ItemStack inSlot(GameTest game, int slot, ItemStack stack) {
        game.player.field_71071_by.field_70462_a.set(slot, stack);
        // The same stack object is returned, so a test can watch its count fall as a spell takes
        // from it.
        return stack;
    }

    @Test
    void inscriptionWriteEnchantsTheHeldItemForExperienceAndLapis() {
        player.func_195068_e(200);
        infusedInOffHand(this, 100);
        ItemStack sword = hold(Hand.MAIN_HAND, Items.field_151041_m);
        // Slot 5 of the main inventory; the write below is expected to use up all three lapis.
        ItemStack lapis = inSlot(this, 5, new ItemStack(Items.field_196128_bn, 3));
        mc.chat("void inscription write deity deity helios");
        assertEquals(2, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, sword));
        assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, sword));
        assertEquals(0, lapis.func_190916_E());
        // a common level costs 19.79 points, an uncommon one twice that: 39 + 39
        assertEquals(199 - 1 - 39 - 39, player.getExperiencePoints());
        told();

        // A fresh sword while slot 5's lapis stack is at zero, so the write must stop on the
        // missing material and leave the sword bare.
        ItemStack other = hold(Hand.MAIN_HAND, Items.field_151041_m);
        mc.chat("void inscription write deity");
        assertEquals("Missing material: Lapis Lazuli.", told().get(0));
        assertFalse(other.func_77948_v());

        lapis = inSlot(this, 5, new ItemStack(Items.field_196128_bn, 2));
        // Adding 10 minus the current total sets the experience to exactly 10, below the 19 the
        // message quotes; 19 matches the 19.79 cost of a common level with its fraction dropped.
        player.func_195068_e(10 - player.getExperiencePoints());
        mc.chat("void inscription write deity");
        assertEquals("Not enough experience: this takes 19 points.", told().get(0));
        assertEquals(2, lapis.func_190916_E(), "no lapis is taken when the experience falls short");
        assertFalse(other.func_77948_v());
    }

    @Test
    void inscriptionDestructionMovesTheEnchantmentsIntoABook() {
        player.func_195068_e(100);
        infusedInOffHand(this, 100);
        ItemStack sword = hold(Hand.MAIN_HAND, Items.field_151041_m);
        sword.func_77966_a(Enchantments.field_185302_k, 2);
        sword.func_77966_a(Enchantments.field_185307_s, 1);
        ItemStack books = inSlot(this, 5, new ItemStack(Items.field_151122_aG, 2));
        // Lowers the experience by 80, so the destruction falls short of its 20 points and the
        // books and sword must stay as they were.
        player.func_195068_e(-80);
        mc.chat("void inscription destruction");
        assertEquals("Not enough experience: this takes 20 points.", told().get(0));
        assertEquals(2, books.func_190916_E());
        assertFalse(sword.func_190926_b());

        player.func_195068_e(80);
        mc.chat("void inscription destruction");
        assertTrue(sword.func_190926_b());
        assertEquals(1, books.func_190916_E());
        ItemStack book = player.func_184614_ca();
        assertEquals(Items.field_151134_bR, book.func_77973_b());
        Map<Enchantment, Integer> stored = new LinkedHashMap<>();
        stored.put(Enchantments.field_185302_k, 2);
        stored.put(Enchantments.field_185307_s, 1);
        assertEquals(stored, EnchantmentHelper.func_82781_a(book));
        assertEquals(99 - 1 - 1 - 20, player.getExperiencePoints());
    }

    @Test
    void hideMakesTheCasterTheZoneAndTheRayInvisible() {
        player.func_195068_e(100);
        holdCatalyst(100);
        MobEntity mob = mobAhead(2);
        // Three shapes at power 2: the invisibility lands at amplifier 2 on the caster and on the
        // mob two blocks ahead, and the talent rises by one per shape.
        mc.chat("power 2 void hide myself surrounding ray");
        EffectInstance invisible = player.getActivePotionEffect(Effects.field_76441_p);
        assertEquals(300, invisible.func_76459_b());
        assertEquals(2, invisible.func_76458_c());
        assertEquals(2, mob.getActivePotionEffect(Effects.field_76441_p).func_76458_c());
        assertEquals(100 - 1 - 2 - 2 - 2, player.getExperiencePoints());
        assertEquals(100 + 1 + 1 + 1, player.func_184614_ca().func_196082_o().func_74762_e("Talent"));

        // No tick passes between the casts, so a duration still at 300 shows the longer cast was
        // refused rather than applied.
        mc.chat("duration 70 void hide myself");
        assertEquals(300, player.getActivePotionEffect(Effects.field_76441_p).func_76459_b(), "92 points cannot pay 98");
    }

    @Test
    void revealDarknessGivesNightVisionWithVisionOfDarknessFromTalent30() {
        player.func_195068_e(100);
        holdCatalyst(29);
        // Talent 29 is refused with a message, and the same spell passes at 30, so 30 is the least
        // talent this spell accepts.
        mc.chat("void reveal darkness myself");
        assertEquals("Your catalyst has too little talent for this spell.", told().get(0));
        assertFalse(player.func_70644_a(Effects.field_76439_r));

        holdCatalyst(30);
        MobEntity mob = mobAhead(2);
        mc.chat("void reveal darkness myself surrounding ray");
        // The effect from Effects and the one from ZettaiEffects must both land on the caster and
        // on the mob, each for 300 ticks at amplifier 1.
        for (EffectInstance effect : new EffectInstance[] {player.getActivePotionEffect(Effects.field_76439_r),
                player.getActivePotionEffect(ZettaiEffects.VISION_OF_DARKNESS.get()),
                mob.getActivePotionEffect(Effects.field_76439_r), mob.getActivePotionEffect(ZettaiEffects.VISION_OF_DARKNESS.get())}) {
            assertEquals(300, effect.func_76459_b());
            assertEquals(1, effect.func_76458_c());
        }
    }
}
