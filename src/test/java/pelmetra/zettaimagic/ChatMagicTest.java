/*
 * Drives casting through chat end to end: each test sets the player's hands and experience, sends
 * a line with mc.chat, then reads the replies with told() and checks burning, effects and the
 * catalyst's tags. told() returns only the messages since its previous call, so each check sees
 * just the casts made after the last read. The tests cover the gates that refuse a cast, a held
 * uninfused item taking the whole line as its spell, lines with several clauses and properties,
 * and the backlash of a spell with no target word.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** Magic typed in chat, as SpellingMechanic takes it on the server. */
class ChatMagicTest extends GameTest {

    /**
     * Walks one player through each gate in turn, and each step changes only the one thing that
     * decides the next outcome.
     */
    @Test
    void gates() {
        // A second player joins before any cast, so the last successful step can show that the
        // cast line reaches no one else.
        ServerPlayerEntity other = mc.getServer().addPlayer("Other");
        holdCatalyst(0);
        mc.chat("flame ignite myself");
        // With a catalyst but no experience, the refusal comes first and the line still goes out
        // as ordinary chat from Mage.
        assertEquals(Arrays.asList("Not enough experience to cast.", "<Mage> flame ignite myself"), told());

        player.func_195068_e(30);
        // Emptying the main hand removes the only catalyst.
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.EMPTY);
        mc.chat("flame ignite myself");
        assertEquals("You need a catalyst to cast.", told().get(0));
        // 29 means a point was still taken for the message, although the cast was refused.
        assertEquals(29, player.getExperiencePoints());

        ItemStack lapis = hold(Hand.OFF_HAND, Items.field_196128_bn);
        lapis.setCount(3);
        mc.chat("flame ignite myself");
        // The off-hand lapis does not count as a catalyst here, yet one is used up: 3 becomes 2.
        assertEquals(2, lapis.func_190916_E());
        assertEquals("You need a catalyst to cast.", told().get(0));

        holdCatalyst(0);
        // holdCatalyst sets a Spell tag, and so does this wand, so the player now holds two
        // infused catalysts at once.
        hold(Hand.OFF_HAND, ZettaiItems.WAND.get()).func_196082_o().func_74778_a("Spell", "wind wrap myself");
        mc.chat("flame ignite myself");
        assertEquals("More than one infused catalyst disrupts the spell.", told().get(0));
        assertFalse(player.isBurning());

        // Clearing the off hand leaves the grimoire as the single infused catalyst, so this cast
        // goes through.
        player.func_184611_a(Hand.OFF_HAND, ItemStack.EMPTY);
        other.getMessages().clear();
        mc.chat("flame ignite myself");
        // The reply to a successful cast is the line itself behind a formatting code, with no chat
        // echo after it.
        assertEquals(Collections.singletonList("\u00a75flame ignite myself"), told());
        assertTrue(player.isBurning());
        assertTrue(other.getMessages().isEmpty(), "the cast line is kept from the chat");

        player.func_70066_B();
        player.func_195068_e(-1000);
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.EMPTY);
        // Creative mode lifts every gate checked above at once.
        player.setCreative(true);
        mc.chat("flame ignite myself");
        assertTrue(player.isBurning(), "a creative player casts without catalyst or experience");
    }

    @Test
    void anUninfusedItemInHandTakesTheWholeMessageInsteadOfCasting() {
        player.func_195068_e(30);
        // Unlike holdCatalyst's grimoire, this one has no Spell tag, so the line is stored on it
        // instead of being cast.
        ItemStack grimoire = hold(Hand.MAIN_HAND, ZettaiItems.GRIMOIRE.get());
        mc.chat("Flame ignite myself");
        // The text is stored as typed, capital F included.
        assertEquals("Flame ignite myself", grimoire.func_196082_o().func_74779_i("Spell"));
        // Storing the spell also puts the infusion enchantment on the item, at level 1.
        assertEquals(1, EnchantmentHelper.func_77506_a(ZettaiEnchantments.MAGIC_INFUSED.get(), grimoire));
        assertFalse(player.isBurning());
        // The line still reaches chat, and no cast reply comes before it.
        assertEquals(Collections.singletonList("<Mage> Flame ignite myself"), told());

        ItemStack scroll = hold(Hand.MAIN_HAND, ZettaiItems.SCROLL.get());
        // A scroll takes the spell only with lapis in the other hand; the single lapis is used up.
        ItemStack lapis = hold(Hand.OFF_HAND, Items.field_196128_bn);
        mc.chat("wind wrap myself");
        assertEquals("wind wrap myself", scroll.func_196082_o().func_74779_i("Spell"));
        assertTrue(lapis.func_190926_b(), "lapis is the catalyst that infuses a scroll, and is used up");
    }

    @Test
    void clausesPunctuationPropertiesAndShapes() {
        player.func_195068_e(100);
        holdCatalyst(0);
        MobEntity near = mobAhead(2);
        // "and" joins two targets in one clause, and the trailing "!" does not stop the cast.
        mc.chat("flame ignite myself and surrounding!");
        assertTrue(player.isBurning());
        assertTrue(near.isBurning());
        // holdCatalyst set Talent to 0, so 1 is the gain from this single cast.
        assertEquals(1, player.func_184614_ca().func_196082_o().func_74762_e("Talent"), "a hit around gives talent");

        player.func_70066_B();
        // "wind" opens a second clause with its own element, which gives its effect while the
        // first clause burns the caster.
        mc.chat("flame ignite myself and wind infuse myself");
        assertTrue(player.isBurning() && player.func_70644_a(Effects.field_76424_c), "a clause with its own element casts too");

        player.func_70066_B();
        // Duration 5 gives 100 fire ticks, 20 per unit, so "duration" counts although it comes
        // before "flame"; the trailing ", and water" does not spoil the first clause.
        mc.chat("duration 5 flame ignite myself, and water");
        assertEquals(100, player.getFireTimer(), "the property before the element word counts");

        near.func_70066_B();
        // mobAhead put this mob 2 blocks along the player's facing, where the ray reaches it.
        mc.chat("flame ignite ray");
        assertTrue(near.isBurning());
    }

    @Test
    void noShapeIsPunishedAndTalentGatesSpells() {
        player.func_195068_e(100);
        holdCatalyst(0);
        // With no target word the spell turns on the caster: the nausea effect, and 1.2 health
        // lost, 20 down to 18.8.
        mc.chat("flame ignite");
        assertTrue(player.func_70644_a(Effects.field_76431_k));
        assertEquals(18.8F, player.func_110143_aJ(), 0.01F);

        mc.chat("arcana rebuild object structure myself");
        // told() was not called after the first cast, so that cast's one reply is at index 0 and
        // this refusal at index 1.
        assertEquals("Your catalyst has too little talent for this spell.", told().get(1));
    }
}
