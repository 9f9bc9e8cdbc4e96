/*
 * Abstract base for curio artefacts that can carry an infused spell, with static Forge handlers
 * that cast it. When the attacked entity is a player wearing the CLOAK registry item, or the
 * damage source's entity is a player wearing the RING item, the stack's chanceToActive is rolled
 * through Solver.chance. If the item is also clear on the func_184811_cZ() tracker, which
 * catalysts and scrolls write to, Infusable.useMagic runs with 20.0 or 26.0. The AMULET casts on
 * throttled player ticks while func_225608_bj_ is true.
 */
package pelmetra.zettaimagic.mod.items;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

import pelmetra.zettaimagic.api.bases.items.BaseItem;
import pelmetra.zettaimagic.api.utils.Aterna;
import pelmetra.zettaimagic.api.utils.Lib;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.api.utils.Wizard;
import pelmetra.zettaimagic.mod.constants.ZettaiTabs;
import pelmetra.zettaimagic.mod.constants.special.Infusable;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "zettaimagic")
public abstract class MagicArtefact extends BaseItem implements ICurioItem, Infusable
{

    public MagicArtefact(Item.Properties properties, String translate)
    {
        // Every artefact subclass passes bare Item.Properties, so the 1, the ARTEFACTS tab and the
        // 0 chained here are the only settings they get.
        super(properties.func_200917_a(1).func_200916_a(ZettaiTabs.ARTEFACTS).func_200915_b(0), translate);
    }

    /**
     * Equipping by use is allowed for any slot context and any stack, infused or not.
     */
    @Override
    public boolean canEquipFromUse(SlotContext slot, ItemStack stack) {
        return true;
    }

    /**
     * DarknessCloak overrides this to glow regardless of infusion.
     */
    @Override
    public boolean func_77636_d(@Nonnull ItemStack stack) {
        return Infusable.isInfused(stack);
    }

    /**
     * The two branches are independent, so if both the victim and the source entity are players,
     * the victim's cloak and the attacker's ring can each fire on one event.
     */
    @SubscribeEvent
    public static void MagicArtefactGetDamaged(final LivingAttackEvent event)
    {
        if (Lib.isPlayer(event.getEntityLiving())) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();

            Optional<ImmutableTriple<String, Integer, ItemStack>> optional = CuriosApi.getCuriosHelper().findEquippedCurio(ZettaiItems.CLOAK.get(), player);
            if (optional.isPresent()) {

                // Magic receives the func_77946_l result of the equipped stack, and the cast
                // requires the CLOAK item to implement Infusable.
                ItemStack stack = optional.get().getRight().func_77946_l();
                Infusable item = (Infusable) stack.func_77973_b();

                // The gates run in order: first the roll on the item's own chanceToActive (80 for
                // a Cloak, 100 for a Ring), then the tracker check, which must be false.
                if (Solver.chance(item.chanceToActive()))
                    if (!player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
                        Infusable.useMagic(player.func_130014_f_(), player, stack, 20.0);

            }

        }

        // This branch uses the entity from func_76346_g of the damage source, and with a ring it
        // casts with 26.0 rather than the cloak's 20.0.
        if (Lib.isPlayer(event.getSource().func_76346_g())) {
            PlayerEntity player = (PlayerEntity) event.getSource().func_76346_g();

            Optional<ImmutableTriple<String, Integer, ItemStack>> optional = CuriosApi.getCuriosHelper().findEquippedCurio(ZettaiItems.RING.get(), player);
            if (optional.isPresent()) {

                ItemStack stack = optional.get().getRight().func_77946_l();
                Infusable item = (Infusable) stack.func_77973_b();

                if (Solver.chance(item.chanceToActive()))
                    if (!player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
                        Infusable.useMagic(player.func_130014_f_(), player, stack, 26.0);

            }

        }
    }

    @SubscribeEvent
    public static void MagicArtefactTicked(final TickEvent.PlayerTickEvent event)
    {
        // The handler is throttled by Solver.doEvery(player, 0.4), and there is no chance roll, so
        // the amulet's chanceToActive is never read here.
        if (Solver.doEvery(event.player, 0.4)) {
            PlayerEntity player = event.player;

            Optional<ImmutableTriple<String, Integer, ItemStack>> optional = CuriosApi.getCuriosHelper().findEquippedCurio(ZettaiItems.AMULET.get(), player);
            if (optional.isPresent() && player.func_225608_bj_()) {

                ItemStack stack = optional.get().getRight().func_77946_l();
                if (!player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
                    Infusable.useMagic(player.func_130014_f_(), player, stack);

            }

        }
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tips, ITooltipFlag flag)
    {
        // An uninfused stack shows the translated description, e.g. desc amulet gives
        // item.zettaimagic.amulet.desc, or nothing when desc is null; an infused stack shows only
        // its spell in grey italics.
        if (!Infusable.isInfused(stack)) {
            if (desc != null) tips.add(Aterna.translation("item.zettaimagic." + desc + ".desc"));
        } else tips.add(new StringTextComponent(TextFormatting.GRAY + "" + TextFormatting.ITALIC + Infusable.getSpell(stack)));
    }

    /**
     * With func_225608_bj_ true, a Spell key present and the clicked block matching
     * Blocks.field_150381_bn, the key is removed. Sound and particles play only where
     * func_201670_d is true, and PASS is returned whether or not anything was erased.
     */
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

                return ActionResultType.PASS;
            }
        }

        return ActionResultType.PASS;
    }

}
