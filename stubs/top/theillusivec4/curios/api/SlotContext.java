// Stand-in for the Curios API (1.16.5) (see README): a plain replacement written from the mod's calls.
package top.theillusivec4.curios.api;

import net.minecraft.entity.LivingEntity;

/** A curio slot of a wearer. */
public final class SlotContext {
    public SlotContext(String identifier, LivingEntity wearer) {
    }
}
