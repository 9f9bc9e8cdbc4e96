// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Items a player may not use again yet, counted down each tick. */
public class CooldownTracker {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public boolean func_185141_a(Item item) { return ticksLeft.getOrDefault(item, 0) > 0; }

    public void func_185145_a(Item item, int ticks) { ticksLeft.put(item, ticks); }

    public int getTicksLeft(Item item) { return ticksLeft.getOrDefault(item, 0); }

    public void tick() {
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
