// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag { NORMAL, ADVANCED }
}
