// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    /** Registers an entry under its registry name. */
    void register(V value);

    @Nullable
    V getValue(ResourceLocation name);

    Collection<ResourceLocation> getKeys();
}
