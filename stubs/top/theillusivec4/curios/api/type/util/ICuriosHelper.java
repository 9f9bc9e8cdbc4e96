// Stand-in for the Curios API (1.16.5) (see README): a plain replacement written from the mod's calls.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.tuple.ImmutableTriple;

public interface ICuriosHelper {
    /** The first worn stack of the item: slot identifier, slot index, stack. */
    Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity livingEntity);
}
