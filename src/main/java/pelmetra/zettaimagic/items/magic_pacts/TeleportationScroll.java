/*
 * A scroll item that stores a location and teleports its user back there. Sneaking and using it on
 * a block with an untagged stack writes the caster's block coordinates and dimension ID into the
 * stack's tag. Right-clicking without sneaking moves the caster there if they are in the same
 * dimension, and removes one scroll. The tooltip and the glint both read the same "bound" key.
 */
package pelmetra.zettaimagic.items.magic_pacts;

import electroblob.wizardry.registry.WizardrySounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZettaiTabs;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.api.utils.magic_lib.Alchemy;
import pelmetra.zettaimagic.api.utils.magic_lib.Aterna;
import pelmetra.zettaimagic.api.utils.magic_lib.MagicColors;
import pelmetra.zettaimagic.api.utils.magic_lib.Randomise;
import pelmetra.zettaimagic.api.utils.magic_lib.Solver;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class TeleportationScroll extends Item {

    public TeleportationScroll() {
        this.func_77655_b("pact_contract.teleport_name");
        this.setRegistryName("pact_teleport");
        this.func_77625_d(16);
        this.func_77637_a(ZettaiTabs.MagicMaterials);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 40;
    }

    // Creating binding to location.
    @Override
    public EnumActionResult func_180614_a(EntityPlayer caster, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack itemStack = caster.func_184586_b(hand);
        // Binding needs sneaking and a stack with no tag at all, so a bound stack, or one carrying
        // any other tag, is never rebound here.
        if (caster.func_70093_af() && itemStack.func_77978_p() == null) {
            // The chat message is sent only when field_72995_K is clear, but the tag is written on
            // both sides.
            if (!world.field_72995_K) Aterna.message(caster, Sounds.dark_aura, TextFormatting.GRAY + "" + TextFormatting.ITALIC + net.minecraft.util.text.translation.I18n.func_74837_a("item.pact_contract.teleportation_reg"));
            NBTTagCompound nbt = new NBTTagCompound();
            // The caster's own block position is saved, not the clicked pos. Its whole-number
            // coordinates are stored as doubles, so standing at x 104.7 stores 104.0, and x -3.2
            // stores -4.0.
            BlockPos position = caster.func_180425_c();
            nbt.func_74757_a("bound", true);
            nbt.func_74780_a("x", position.func_177958_n());
            nbt.func_74780_a("y", position.func_177956_o());
            nbt.func_74780_a("z", position.func_177952_p());
            // The dimension ID is compared on use, to refuse teleports into another dimension.
            nbt.func_74768_a("id", world.field_73011_w.getDimension());
            // The tag belongs to the whole stack, so every scroll in it shares this one binding.
            itemStack.func_77982_d(nbt);
            caster.func_184811_cZ().func_185145_a(this, 20);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    // Teleporting you to binded position.
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer caster, EnumHand hand) {
        ItemStack itemStack = caster.func_184586_b(hand);
        // Teleporting needs no sneaking and a "bound" value of true. Sneaking right-clicks fall
        // through to PASS and are left for the binding path.
        if (!caster.func_70093_af() && itemStack.func_77942_o() && itemStack.func_77978_p() != null && itemStack.func_77978_p().func_74767_n("bound")) {
            NBTTagCompound nbt = itemStack.func_77978_p();
            // A dimension mismatch returns FAIL before any particles, movement or consumption.
            if (nbt.func_74762_e("id") != world.field_73011_w.getDimension()){
                if (!world.field_72995_K) Aterna.message(caster, TextFormatting.ITALIC + "" + TextFormatting.GRAY + net.minecraft.util.text.translation.I18n.func_74837_a("item.pact_contract.wrong_dim"));
                return new ActionResult<>(EnumActionResult.FAIL, itemStack);
            }
            caster.func_184185_a(WizardrySounds.SPELL_TRANSPORTATION_TRAVEL, 0.7f, 1f);
            // Particles and sound are emitted once at the start point and again after moving,
            // because the caster's coordinates are read fresh for each call.
            ParticlePrefab.MagicStatic(world, "leyline", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, 0, 0, 0, 60, 0f, 3f, 1f, 0f, Randomise.Float(-1, 1), (MagicColors.Sorcery), (MagicColors.Sorcery), false);
            // Moves the caster to the stored values exactly as saved, which is the corner of the
            // bound block rather than its centre.
            caster.func_70107_b(nbt.func_74769_h("x"),nbt.func_74769_h("y"),nbt.func_74769_h("z"));
            ParticlePrefab.MagicStatic(world, "leyline", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, 0, 0, 0, 60, 0f, 3f, 1f, 0f, Randomise.Float(-1, 1), (MagicColors.Sorcery), (MagicColors.Sorcery), false);
            caster.func_184185_a(WizardrySounds.SPELL_TRANSPORTATION_TRAVEL, 0.7f, 1f);
            // Exactly one scroll is removed per successful teleport, and the remaining scrolls
            // keep the binding.
            itemStack.func_190918_g(1);
            caster.func_184811_cZ().func_185145_a(this, 20);
            // After arrival the caster gets two effects for Solver.asTicks(10.0) at amplifier 0
            // through Alchemy.applyPotion.
            Alchemy.applyPotion(caster, Solver.asTicks(10.0), 0, MobEffects.field_76431_k, MobEffects.field_76440_q);
            return new ActionResult<>(EnumActionResult.SUCCESS, itemStack);
        }
        return new ActionResult<>(EnumActionResult.PASS, itemStack);
    }

    // Setting up tooltip with pos.
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // An untagged stack shows the usage hint, while a tagged stack without a "bound" key gets
        // no lines.
        if (stack.func_77978_p() == null) {
            tooltip.add(TextFormatting.ITALIC + "" + TextFormatting.GRAY + I18n.func_135052_a("item.pact_contract.teleport"));
        } else if (stack.func_77978_p().func_74764_b("bound")) {
            NBTTagCompound nbt = stack.func_77978_p();
            tooltip.add(TextFormatting.ITALIC + "" + TextFormatting.LIGHT_PURPLE + I18n.func_135052_a("item.pact_contract.teleport2"));
            // Coordinates print as the stored doubles, for example "x: 104.0".
            tooltip.add(TextFormatting.ITALIC + "" + TextFormatting.GRAY + "x: " + nbt.func_74769_h("x"));
            tooltip.add(TextFormatting.ITALIC + "" + TextFormatting.GRAY + "y: " + nbt.func_74769_h("y"));
            tooltip.add(TextFormatting.ITALIC + "" + TextFormatting.GRAY + "z: " + nbt.func_74769_h("z"));
        }
    }

    // Check for binding
    @Override
    public boolean func_77636_d(ItemStack stack) {
        // Matches the tooltip check: any stack with a "bound" key returns true, whatever that
        // key's value is.
        return stack.func_77978_p() != null && stack.func_77978_p().func_74764_b("bound");
    }

    @Override
    public EnumRarity func_77613_e(ItemStack item) {
        return EnumRarity.EPIC;
    }
}
