// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** A kind of entity, as registered; the mod registers none. */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
}
