// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.network;

public interface IPacket<T> {
    /** Handled on the receiving side. */
    void processPacket(T handler);
}
