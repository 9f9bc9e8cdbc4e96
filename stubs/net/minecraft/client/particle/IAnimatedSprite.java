// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client.particle;

/** A particle type's sprites; the stand-in draws nothing, so a sprite is its name. */
public interface IAnimatedSprite {
    String get(int particleAge, int particleMaxAge);
}
