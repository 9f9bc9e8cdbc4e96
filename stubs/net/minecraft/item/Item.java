// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final int maxStackSize;
    private final int maxDamage;
    private final int enchantability;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.enchantability = properties.enchantability;
    }

    public ItemStack func_190903_i() { return new ItemStack(this); }

    /** item.<namespace>.<path> */
    public String func_77658_a() { return "item." + getRegistryName().getNamespace() + "." + getRegistryName().getPath().replace('/', '.'); }

    public String getTranslationKey(ItemStack stack) { return func_77658_a(); }

    /** Tooltip lines under the name. */
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    /** Glint. */
    public boolean func_77636_d(ItemStack stack) { return stack.func_77948_v(); }

    /** Used in the air. */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return ActionResult.pass(player.func_184586_b(hand)); }

    /** Used on a block. */
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

    /** Done being used (eaten, drunk). */
    public ItemStack onItemUseFinish(ItemStack stack, World world, LivingEntity entity) { return stack; }

    /**
     * Vanilla's base Item gives 0 here, not a value set on Properties.
     */
    public int getItemEnchantability() { return enchantability; }

    public int getMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    /**
     * Vanilla gives only the registry path, without the namespace.
     */
    @Override
    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private int enchantability;

        /**
         * Ignores the group, which vanilla keeps to list the item in that creative tab.
         */
        public Properties func_200916_a(ItemGroup group) {
            return this;
        }

        /**
         * Vanilla throws here if a max damage is already set.
         */
        public Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** A damageable item stacks to 1. */
        public Properties func_200915_b(int maxDamage) {
            this.maxDamage = maxDamage;
            // Vanilla sets the stack size to 1 whatever the damage.
            if (maxDamage > 0) this.maxStackSize = 1;
            return this;
        }

        public Properties enchantability(int enchantability) {
            this.enchantability = enchantability;
            return this;
        }
    }
}
