// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    protected Effect(EffectType type, int color) {
    }

    /** Whether the effect acts on this tick of its remaining duration. */
    public boolean func_76397_a(int duration, int amplifier) { return false; }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    /** The items that cure it when used; milk by default. */
    public List<ItemStack> getCurativeItems() {
        List<ItemStack> items = new ArrayList<>();
        items.add(new ItemStack(Items.field_151117_aB));
        return items;
    }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}
