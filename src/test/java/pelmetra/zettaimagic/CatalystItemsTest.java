/*
 * Checks catalysts, scrolls and plain items as they are held and used: casting on use, cooldowns,
 * ownership, scroll use-up, clearing a spell by sneak-using an enchanting table, tooltips and
 * glint. Spells are infused by typing them in chat or by setting the Spell tag directly, and the
 * tooltip helper turns what an item adds to its tooltip into plain strings for comparison. One
 * test starts a second game to show how a grimoire owned by one player behaves for another.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/** Catalysts, scrolls and plain items in hand, and sneak-use on an enchanting table. */
class CatalystItemsTest extends GameTest {
    /**
     * Stone lies under it at (0, 63, 1), which one test uses as the block that is not a table.
     */
    private static final BlockPos TABLE = new BlockPos(0, 64, 1);

    @Test
    void aGrimoireInfusedByChatCastsOnUseCoolsDownAndHurtsAnotherUser() {
        player.func_195068_e(30);
        ItemStack grimoire = hold(Hand.MAIN_HAND, ZettaiItems.GRIMOIRE.get());
        mc.tick();
        mc.useItem(Hand.MAIN_HAND);
        // No Owner and no cooldown: with no spell, use leaves the grimoire untouched.
        assertFalse(grimoire.func_196082_o().func_74764_b("Owner"), "a grimoire without a spell does nothing");
        assertFalse(player.func_184811_cZ().func_185141_a(grimoire.func_77973_b()));
        mc.chat("flame ignite myself");
        // Result dropped so the check after the use sees only what the use told.
        told();

        mc.useItem(Hand.MAIN_HAND);
        assertTrue(player.isBurning(), "the server casts the spell the client sent as chat");
        assertEquals(Arrays.asList("\u00a75flame ignite myself"), told());
        assertEquals("Mage", grimoire.func_196082_o().func_74779_i("Owner"));
        assertEquals(0, grimoire.func_196082_o().func_74762_e("Talent"));
        // Three words at 0.2 s each give 0.6 s, 12 ticks.
        assertEquals(12, player.func_184811_cZ().getTicksLeft(grimoire.func_77973_b()), "0.2 s a word");

        // The fire is put out first, so only a new cast could set the player burning again.
        player.func_70066_B();
        mc.useItem(Hand.MAIN_HAND);
        assertFalse(player.isBurning(), "nothing while it cools down");
        // Exactly 12 ticks later the cooldown is over.
        mc.tick(12);
        mc.useItem(Hand.MAIN_HAND);
        assertTrue(player.isBurning(), "cooled down after 12 ticks");

        // Another game, played by Other, who got Mage's grimoire.
        Minecraft otherGame = Minecraft.startSinglePlayer("Other");
        ServerPlayerEntity other = otherGame.getServerPlayer();
        other.func_195068_e(30);
        // Mage's grimoire, with its Owner tag, is given to Other.
        other.func_184611_a(Hand.MAIN_HAND, grimoire.func_77946_l());
        otherGame.tick();
        otherGame.useItem(Hand.MAIN_HAND);
        // Other ends at 18 health: the use hurts a non-owner, yet the spell still casts and Owner
        // stays Mage.
        assertEquals(18.0F, other.func_110143_aJ(), 0.01F);
        assertEquals(Arrays.asList("\u00a75flame ignite myself", "This catalyst belongs to another mage."),
                other.getMessages().stream().map(ITextComponent::getString).collect(Collectors.toList()));
        assertTrue(other.isBurning(), "the spell still casts");
        assertEquals("Mage", other.func_184614_ca().func_196082_o().func_74779_i("Owner"), "the first caster stays the owner");
    }

    @Test
    void aScrollCastsAndIsUsedUpOneByOne() {
        player.func_195068_e(30);
        holdCatalyst(0);
        // A new selected slot lets the scroll take the main hand while the catalyst from
        // holdCatalyst stays with the player.
        player.field_71071_by.currentItem = 1;
        ItemStack scroll = hold(Hand.MAIN_HAND, ZettaiItems.SCROLL.get());
        // Two scrolls in one stack, so the test sees one used per cast.
        scroll.setCount(2);
        scroll.func_196082_o().func_74778_a("Spell", "arcana reveal mana");
        mc.tick();

        mc.useItem(Hand.MAIN_HAND);
        assertEquals(Arrays.asList("Your mana: 29 experience points.", "\u00a75arcana reveal mana"), told());
        assertEquals(1, scroll.func_190916_E());
        // 3 * 0.234 = 0.702 s, 14.04 ticks, kept as 14.
        assertEquals(14, player.func_184811_cZ().getTicksLeft(scroll.func_77973_b()), "0.234 s a word");
        mc.tick(14);
        mc.useItem(Hand.MAIN_HAND);
        assertEquals(2, told().size());
        assertTrue(player.func_184614_ca().func_190926_b(), "the last scroll is used up");
    }

    @Test
    void sneakUseOnAnEnchantingTableClearsTheSpell() {
        player.func_130014_f_().setBlockState(TABLE, Blocks.field_150381_bn.getDefaultState());
        mc.setSneaking(true);
        // Grimoire, scroll and cloak each lose their Spell, on the server stack and on the
        // client's held stack alike.
        for (Item item : Arrays.asList(ZettaiItems.GRIMOIRE.get(), ZettaiItems.SCROLL.get(), ZettaiItems.CLOAK.get())) {
            ItemStack stack = hold(Hand.MAIN_HAND, item);
            stack.func_196082_o().func_74778_a("Spell", "flame ignite myself");
            mc.tick();
            mc.useItemOnBlock(Hand.MAIN_HAND, TABLE);
            assertFalse(stack.func_196082_o().func_74764_b("Spell"), item + " keeps its spell");
            assertFalse(mc.field_71439_g.func_184614_ca().func_196082_o().func_74764_b("Spell"));
        }
    }

    @Test
    void theSpellStaysUnlessSneakingOnTheTableWithTheOtherHandEmpty() {
        player.func_130014_f_().setBlockState(TABLE, Blocks.field_150381_bn.getDefaultState());
        ItemStack grimoire = holdCatalyst(0);
        mc.tick();
        // Each step changes one condition and checks the spell survives: no sneaking, wrong block,
        // then a filled other hand.
        mc.useItemOnBlock(Hand.MAIN_HAND, TABLE);
        assertTrue(grimoire.func_196082_o().func_74764_b("Spell"), "without sneaking the table opens");

        mc.setSneaking(true);
        mc.useItemOnBlock(Hand.MAIN_HAND, new BlockPos(0, 63, 1));
        assertTrue(grimoire.func_196082_o().func_74764_b("Spell"), "stone is no table");

        hold(Hand.OFF_HAND, Items.field_196128_bn);
        mc.tick();
        mc.useItemOnBlock(Hand.MAIN_HAND, TABLE);
        assertTrue(grimoire.func_196082_o().func_74764_b("Spell"), "the other hand holds a reagent");

        ItemStack scroll = hold(Hand.MAIN_HAND, ZettaiItems.SCROLL.get());
        scroll.func_196082_o().func_74778_a("Spell", "flame ignite myself");
        mc.tick();
        mc.useItemOnBlock(Hand.MAIN_HAND, TABLE);
        // The reagent still fills the off hand, yet the scroll is cleared.
        assertFalse(scroll.func_196082_o().func_74764_b("Spell"), "a scroll needs no empty other hand");

        // Hands are swapped, empty main and grimoire in the off hand, to show the rule holds from
        // either hand.
        player.func_184611_a(Hand.MAIN_HAND, ItemStack.EMPTY);
        player.func_184611_a(Hand.OFF_HAND, grimoire);
        mc.tick();
        mc.useItemOnBlock(Hand.OFF_HAND, TABLE);
        assertFalse(grimoire.func_196082_o().func_74764_b("Spell"), "in the off hand the main hand must be empty");
    }

    @Test
    void tooltipsAndGlint() {
        ItemStack grimoire = new ItemStack(ZettaiItems.GRIMOIRE.get());
        // A new grimoire has no tags, so only the description shows and there is no glint.
        assertEquals(Arrays.asList("A catalyst: type a spell to infuse it, then use it to cast."), tooltip(grimoire));
        assertFalse(grimoire.func_77973_b().func_77636_d(grimoire));
        grimoire.func_196082_o().func_74768_a("Talent", 100);
        grimoire.func_196082_o().func_74778_a("Owner", "Mage");
        grimoire.func_196082_o().func_74778_a("Spell", "flame ignite myself");
        // Each set tag adds one line after the description, here in the order level, Talent,
        // Owner, Spell; Talent 100 shows as Magic Level 2.
        assertEquals(Arrays.asList("A catalyst: type a spell to infuse it, then use it to cast.", "Magic Level: \u00a762",
                "Talent: \u00a77100", "Owner: \u00a76Mage", "Spell: \u00a77\u00a7oflame ignite myself"), tooltip(grimoire));
        assertTrue(grimoire.func_77973_b().func_77636_d(grimoire), "an infused catalyst glints");

        ItemStack scroll = new ItemStack(ZettaiItems.SCROLL.get());
        assertEquals(Arrays.asList("Holds a spell; each cast uses up one scroll."), tooltip(scroll));
        scroll.func_196082_o().func_74778_a("Spell", "wind wrap myself");
        // Once a scroll holds a spell, the spell line replaces the description; the cloak below
        // does the same.
        assertEquals(Arrays.asList("\u00a77\u00a7owind wrap myself"), tooltip(scroll));

        ItemStack cloak = new ItemStack(ZettaiItems.CLOAK.get());
        assertEquals(Arrays.asList("Worn, it casts its spell when its wearer is attacked."), tooltip(cloak));
        cloak.func_196082_o().func_74778_a("Spell", "water wrap myself");
        assertEquals(Arrays.asList("\u00a77\u00a7owater wrap myself"), tooltip(cloak));

        ItemStack darkCloak = new ItemStack(ZettaiItems.DARKNESS_CLOAK.get());
        assertEquals(Arrays.asList("Hides its wearer in the dark."), tooltip(darkCloak));
        assertTrue(darkCloak.func_77973_b().func_77636_d(darkCloak), "the dark cloak always glints");

        assertEquals(Arrays.asList("A circle of flame magic."), tooltip(new ItemStack(ZettaiItems.CIRCLE_FLAME.get())));
        assertEquals(Arrays.asList("What magic fire left of an item."), tooltip(new ItemStack(ZettaiItems.BURNT_PIECES.get())));
    }

    private List<String> tooltip(ItemStack stack) {
        List<ITextComponent> tips = new ArrayList<>();
        stack.func_77973_b().func_77624_a(stack, mc.field_71441_e, tips, ITooltipFlag.TooltipFlags.NORMAL);
        return tips.stream().map(ITextComponent::getString).collect(Collectors.toList());
    }
}
