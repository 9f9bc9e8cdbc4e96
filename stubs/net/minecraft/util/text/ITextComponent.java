// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The text as the player reads it. */
    String getString();
}
