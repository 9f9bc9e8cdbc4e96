// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76133_a(float value) { return (float) Math.sqrt(value); }

    public static float func_76133_a(double value) { return (float) Math.sqrt(value); }

    public static int func_76125_a(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }
}
