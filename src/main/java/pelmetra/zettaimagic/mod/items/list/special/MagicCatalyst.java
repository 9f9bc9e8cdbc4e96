/*
 * Base for held spell catalysts. Using an infused stack sends its spell as a chat packet where
 * func_201670_d is true, sets a cooldown scaled by word count, and then stamps Owner and Talent
 * through revise. A non-owner is hurt but the cast still proceeds. Using the catalyst on
 * Blocks.field_150381_bn with func_225608_bj_ true and an empty reagent stack erases the spell.
 * Talent is an int tag that is copied by exchangeKnowledge and shown as a pseudo level.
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
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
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
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.constants.special.Infusable;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

public class MagicCatalyst extends BaseItem implements Infusable
{

    public MagicCatalyst(Item.Properties properties, String translate)
    {
        super(properties, translate);
    }

    @Nonnull
    @Override
    public ActionResult<ItemStack> func_77659_a(@Nonnull World world, PlayerEntity player, @Nonnull Hand hand) {

        ItemStack stack = player.func_184586_b(hand);
        if (Infusable.isInfused(stack)) {

            // ------------- CATALYST RULES ------------------
            if (Selestia.checkTag(stack, "Owner") && !Selestia.getTag(stack).func_74779_i("Owner").equals(player.func_200200_C_().getString())) {
                player.func_70097_a(DamageSource.field_76376_m, 2.0F);
                if (!player.func_130014_f_().func_201670_d()) Aterna.translateAndSay(player, true, "zettaimagic.magic.not_owner");
            }
            // ------------- CATALYST RULES ------------------

            //SPELL
            String message = Infusable.getSpell(stack);
            if (world.func_201670_d()) {
                world.func_184135_a(new CChatMessagePacket(message));
                Aterna.playSound(SoundEvents.field_190021_aL, 0.7f, 1.1f);
            }
            // The cooldown is word count times 0.2. A three-word spell gives 0.6 to
            // Solver.asTicks; an empty spell still splits into one part, and doubled spaces add
            // empty parts.
            player.func_184811_cZ().func_185145_a(this, Solver.asTicks(message.split(" ").length * 0.2));

            // Runs after every cast but only fills missing tags, so the first caster becomes Owner
            // and Talent starts at 0.
            revise(player, stack);

            return ActionResult.func_226248_a_(stack);
        }
        return ActionResult.func_226251_d_(stack);
    }

    @Override
    public boolean func_77636_d(@Nonnull ItemStack stack) {
        return Selestia.checkTag(stack, "Spell");
    }

    @Nonnull
    @Override
    public ActionResultType func_195939_a(@Nonnull ItemUseContext context) {

        PlayerEntity player = context.func_195999_j();
        if (player != null) {
            boolean isTable = context.func_195991_k().func_180495_p(
                    context.func_195995_a()).func_177230_c().func_235332_a_(Blocks.field_150381_bn);

            if (player.func_225608_bj_() && isTable) {
                // The reagent is the func_184614_ca stack unless the click came from MAIN_HAND, in
                // which case it is the func_184592_cb stack; the spell is erased only when that
                // reagent is func_190926_b.
                ItemStack reagent = player.func_184614_ca();
                if (context.func_221531_n() == Hand.MAIN_HAND) reagent = player.func_184592_cb();
                if (Selestia.checkTag(context.func_195996_i(), "Spell") && reagent.func_190926_b()) {
                    context.func_195996_i().func_196082_o().func_82580_o("Spell");

                    if (player.func_130014_f_().func_201670_d()) {
                        Aterna.playSound(SoundEvents.field_190021_aL, 0.7f, 1.1f);
                        Wizard.createRandomly(player.func_130014_f_(), ZettaiParticles.INSCRIPTION.get(), player.func_213303_ch(), 20, 1.5);
                    }

                    return ActionResultType.SUCCESS;
                }
                // SUCCESS is returned whenever func_225608_bj_ and the block match hold, erased or
                // not; all other cases give PASS.
                return ActionResultType.SUCCESS;
            }
        }
        return ActionResultType.PASS;
    }

    public void revise(PlayerEntity player, ItemStack stack)
    {
        CompoundNBT tag = Selestia.getTag(stack);

        if (!Selestia.checkTag(stack, "Owner"))
            tag.func_74778_a("Owner", player.func_200200_C_().getString());

        if (!Selestia.checkTag(stack, "Talent"))
            tag.func_74768_a("Talent", 0);
    }

    /**
     * Copies only Talent; Owner and Spell stay put. Nothing happens if either stack is
     * func_190926_b, either fails Selestia.isCatalyst, or the original has no Talent.
     */
    public static void exchangeKnowledge(ItemStack original, ItemStack copy)
    {
        if (!original.func_190926_b() && !copy.func_190926_b()) { //Make sure they're not empty
            if (Selestia.isCatalyst(original) && Selestia.isCatalyst(copy))
                if (Selestia.checkTag(original, "Talent")) {

                    Selestia.getTag(copy).func_74768_a("Talent", Selestia.getTag(original).func_74762_e("Talent"));

                }
        }

    }

    /**
     * Piecewise cost: level 10 gives 7 + 40 = 47, level 20 gives 37 + 50 = 87, level 30 gives 112
     * and level 35 gives 112 + 90 = 202.
     */
    public int getExpNeeded(int level)
    {
        if (level >= 30)
            return 112 + (level - 30) * 18;
        else
            return level >= 15 ? 37 + (level - 15) * 10 : 7 + level * 4;
    }

    public int getPseudoLevel(int exp)
    {
        // exp / 25 is integer division done before the 4.945 factor, and the cast truncates. Exp
        // 100 gives 4 and a divisor of 44.78, so level 2. Exp 1000 gives 40 and 222.8, so level 4.
        // Any exp below 25 gives 0.
        return (int) (exp / (25 + (exp / 25) * 4.945));
    }

    public static int getPseudoLevelOf(int exp)
    {
        // Same formula as getPseudoLevel, for callers without an instance; both must change
        // together to stay equal.
        return (int) (exp / (25 + (exp / 25) * 4.945));
    }

    @Override
    public int chanceToActive() {
        return 100;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tips, ITooltipFlag flag)
    {
        super.func_77624_a(stack, world, tips, flag);
        CompoundNBT tag = Selestia.getTag(stack);

        boolean hasTalent = Selestia.checkTag(stack, "Talent");
        // Talent is read before the presence check, but it and its pseudo level are shown only
        // when the tag exists.
        int talent = tag.func_74762_e("Talent");

        if (hasTalent) {
            tips.add(new StringTextComponent("Magic Level: " + TextFormatting.GOLD + getPseudoLevel(talent)));
            tips.add(new StringTextComponent("Talent: " + TextFormatting.GRAY + talent));
        }

        if (Selestia.checkTag(stack, "Owner")) tips.add(new StringTextComponent("Owner: " + TextFormatting.GOLD
                + Selestia.getTag(stack).func_74779_i("Owner")));

        if (Selestia.checkTag(stack, "Spell")) tips.add(new StringTextComponent("Spell: " + TextFormatting.GRAY + "" + TextFormatting.ITALIC
                + tag.func_74779_i("Spell")));
    }

}
