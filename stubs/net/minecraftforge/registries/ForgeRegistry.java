// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    /**
     * This map starts empty and holds only what is registered here, unlike Forge's registries,
     * which also hold the game's own entries.
     */
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) { this.name = name; }

    @Override
    public void register(V value) {
        ResourceLocation key = ((IForgeRegistryEntry<?>) value).getRegistryName();
        if (key == null) throw new IllegalArgumentException("unnamed entry in " + name);
        if (entries.putIfAbsent(key, value) != null) throw new IllegalArgumentException("duplicate " + key + " in " + name);
    }

    @Override
    public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public Collection<ResourceLocation> getKeys() { return entries.keySet(); }

    @Override
    public String toString() { return name; }
}
