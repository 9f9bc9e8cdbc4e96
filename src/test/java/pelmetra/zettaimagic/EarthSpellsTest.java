/*
 * Casts earth spells through chat in the arena SpellTest builds, then checks the items given, the
 * effects, the caster's experience and the catalyst's talent. Most tests first show the talent or
 * rune gate that refuses a spell, then cast it on the caster, the zone around and the ray in one
 * line. Experience and talent are read after each cast, so each expected value continues from the
 * one before; a refused line has already cost its message point.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;

import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** ToolCreation, Defence, Haste and MiningFortune, typed in chat. */
class EarthSpellsTest extends SpellTest {

    /**
     * Collects the item of every non-empty main-inventory slot in slot order, so the held grimoire
     * comes first in the expected list.
     */
    private List<Item> inventory() {
        return player.field_71071_by.field_70462_a.stream().filter(s -> !s.func_190926_b()).map(ItemStack::func_77973_b).collect(Collectors.toList());
    }

    @Test
    void toolCreationGivesTheCasterWoodOrStoneToolsAndArmsARayTarget() {
        arena();
        holdCatalyst(0);
        mc.chat("earth create sword myself");
        // Property words may follow the target: "power 2" comes after "myself" and still counts.
        mc.chat("earth create pickaxe shovel myself power 2");
        assertEquals(List.of(ZettaiItems.GRIMOIRE.get(), Items.field_151041_m, Items.field_151050_s, Items.field_151051_r), inventory(),
                "\"pickaxe\" is no \"axe\"");
        // 100 − 6 − 19 = 75 left after both lines, each cost including its message point; the next
        // cast starts from 75.
        assertEquals(100 - 6 - 19, player.getExperiencePoints());
        assertEquals(5, talent());

        mc.chat("earth create hoe ray");
        // The ray gives the created tool to the mob ahead, which had nothing in its main hand.
        assertEquals(Items.field_151017_I, ahead.func_184614_ca().func_77973_b(), "an empty hand is armed");
        assertEquals(75 - 5, player.getExperiencePoints());
        assertEquals(5 + 1, talent());

        ahead.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151044_h));
        mc.chat("earth create sword ray");
        assertEquals(Items.field_151044_h, ahead.func_184614_ca().func_77973_b(), "a held item is not overwritten");
        // When the target already holds something, only the message point is taken and talent
        // stays at 6.
        assertEquals(70 - 1, player.getExperiencePoints());
        assertEquals(5 + 1, talent());
    }

    @Test
    void defenceResistsOnTheCasterAroundAndAlongTheRay() {
        arena();
        // Talent 29 is one short of the 30 that Spell.canCast needs for level 1.
        holdCatalyst(29);
        mc.chat("earth wrap myself");
        assertFalse(player.func_70644_a(Effects.field_76429_m), "talent 29 is below level 1");

        holdCatalyst(30);
        // One line hits caster, zone and ray, and every target gets the same 300-tick effect at
        // amplifier 1.
        mc.chat("earth wrap myself surrounding ray power 2");
        assertEffectOnAll(Effects.field_76429_m, 300, 1);
        // The refused first line left 99; this one takes 1 for the message, then 3, 4 and 2 for
        // its parts.
        assertEquals(99 - 1 - 3 - 4 - 2, player.getExperiencePoints());
        assertEquals(33, talent());
    }

    @Test
    void hasteNeedsAllFourRunesAndHastensTheCasterAroundAndAlongTheRay() {
        arena();
        holdCatalyst(80);
        // Without "mana" the haste spell is not cast.
        mc.chat("earth infuse form life myself");
        assertFalse(player.func_70644_a(Effects.field_76422_e));

        mc.chat("earth infuse form life mana myself surrounding ray");
        assertEffectOnAll(Effects.field_76422_e, 300, 0);
        // 99 after the refused line, then 1 for the message and 1, 2 and 1 for its three parts.
        assertEquals(99 - 1 - 1 - 2 - 1, player.getExperiencePoints());
        assertEquals(83, talent());
    }

    @Test
    void miningFortuneIsForLevelThreeOnTheCasterAroundAndAlongTheRay() {
        arena();
        holdCatalyst(178);
        mc.chat("earth reveal object source myself");
        // 179, one more than this, is the least talent that lets the spell through.
        assertFalse(player.func_70644_a(ZettaiEffects.MINING_FORTUNE.get()), "talent 178 is below level 3");

        holdCatalyst(179);
        mc.chat("earth reveal object source myself surrounding ray");
        assertEffectOnAll(ZettaiEffects.MINING_FORTUNE.get(), 300, 0);
        assertEquals(99 - 1 - 1 - 2 - 1, player.getExperiencePoints());
        assertEquals(182, talent());
    }
}
