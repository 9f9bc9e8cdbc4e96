/*
 * Single-use spell scroll. Using an infused stack sends the spell as a chat packet where
 * func_201670_d is true, sets a cooldown from the word count, and removes one item per cast; there
 * is no owner or talent handling. Using it on Blocks.field_150381_bn with func_225608_bj_ true
 * erases Spell, and the reagent hand is not checked. Glint and tooltip read the raw Spell key.
 */
package pelmetra.zettaimagic.mod.items.list.special;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.bases.items.BaseItem;
import pelmetra.zettaimagic.api.utils.Aterna;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.api.utils.Wizard;
import pelmetra.zettaimagic.mod.constants.ZettaiTabs;
import pelmetra.zettaimagic.mod.constants.special.Infusable;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

public class ScrollItem extends BaseItem implements Infusable {

    public ScrollItem() {
        super(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS).func_200917_a(16), "scroll");
    }

    @Nonnull
    @Override
    public ActionResult<ItemStack> func_77659_a(@Nonnull World world, PlayerEntity player, @Nonnull Hand hand) {

        ItemStack stack = player.func_184586_b(hand);
        if (Infusable.isInfused(stack)) {

            // ------------- SPELL FRAGMENT RULES -------------- //

            String message = Infusable.getSpell(stack);
            if (world.func_201670_d()) {
                world.func_184135_a(new CChatMessagePacket(message));
                Aterna.playSound(SoundEvents.field_190021_aL, 0.7f, 1.1f);
            }
            // The per-word factor is 0.234, so three words give 0.702 to Solver.asTicks, slightly
            // longer than a catalyst's 0.6.
            player.func_184811_cZ().func_185145_a(this, Solver.asTicks(message.split(" ").length * 0.234));

            // The shrink comes after the cooldown is set, and the same stack object is returned as
            // the success result.
            stack.func_190918_g(1); //Up to 16 times of use!
            return ActionResult.func_226248_a_(stack);
        }
        return ActionResult.func_226251_d_(stack);
    }

    @Nonnull
    @Override
    public ActionResultType func_195939_a(@Nonnull ItemUseContext context) {

        PlayerEntity player = context.func_195999_j();
        if (player != null && player.func_225608_bj_()) {
            if (context.func_195996_i().func_196082_o().func_74764_b("Spell") &&
                    context.func_195991_k().func_180495_p(context.func_195995_a()).func_177230_c().func_235332_a_(Blocks.field_150381_bn)) {

                context.func_195996_i().func_196082_o().func_82580_o("Spell");

                if (player.func_130014_f_().func_201670_d()) {
                    Aterna.playSound(SoundEvents.field_190021_aL, 0.7f, 1.1f);
                    Wizard.createRandomly(player.func_130014_f_(), ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 20, 1.5);
                }

                // Returns PASS even after erasing, unlike MagicCatalyst, which returns SUCCESS on
                // the table.
                return ActionResultType.PASS;
            }
        }

        return ActionResultType.PASS;
    }

    /**
     * Reads the Spell key straight from func_196082_o, the same key that the tooltip and the erase
     * check use.
     */
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return stack.func_196082_o().func_74764_b("Spell");
    }

    @Override
    public int chanceToActive() {
        // Returns 0, where the catalysts return 100.
        return 0;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tips, ITooltipFlag flag)
    {
        // Shows item.zettaimagic.<desc>.desc while the Spell key is absent, otherwise the raw
        // Spell string in grey italics.
        if (!stack.func_196082_o().func_74764_b("Spell")) {
            if (desc != null) tips.add(Aterna.translation("item.zettaimagic." + desc + ".desc"));
        } else tips.add(new StringTextComponent(TextFormatting.GRAY + "" + TextFormatting.ITALIC + stack.func_196082_o().func_74779_i("Spell")));
    }

}
