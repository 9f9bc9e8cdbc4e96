// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    public ParticleType(boolean alwaysShow) {
    }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}
