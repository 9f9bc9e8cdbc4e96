// Stand-in for the Curios API (1.16.5) (see README): a plain replacement written from the mod's calls.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

/** An item worn in a curio slot. */
public interface ICurioItem {
    /** Each tick while worn. */
    default void curioTick(String identifier, int index, LivingEntity livingEntity, ItemStack stack) {
    }

    /** Whether using the item puts it on. */
    default boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) { return false; }
}
