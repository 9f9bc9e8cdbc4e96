// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    @Override
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("already named " + registryName);
        registryName = name;
        return (V) this;
    }

    /**
     * Forge adds the active mod's id to a name that has no namespace; this stub passes the string
     * to ResourceLocation unchanged.
     */
    public final V setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

    @Override
    public final ResourceLocation getRegistryName() { return registryName; }
}
