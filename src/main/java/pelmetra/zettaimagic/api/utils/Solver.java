package pelmetra.zettaimagic.api.utils;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.Entity;

/**
 * Time and chance helpers. The game runs 20 ticks a second.
 */
public class Solver {

    /**
     * Seconds to ticks, truncated: 1.5 gives 30.
     */
    public static int asTicks(double seconds) {
        return (int) (seconds * 20.0D);
    }

    public static double asSeconds(int ticks) {
        return ticks / 20.0D;
    }

    /**
     * True with the given percent: 100 always, 0 never.
     */
    public static boolean chance(int percent) {
        return ThreadLocalRandom.current().nextInt(100) < percent;
    }

    /**
     * Both bounds included.
     */
    public static int randInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /**
     * From -range to range.
     */
    public static double randRange(double range) {
        return (ThreadLocalRandom.current().nextDouble() * 2.0D - 1.0D) * range;
    }

    public static double randDouble(double min, double max) {
        return min + ThreadLocalRandom.current().nextDouble() * (max - min);
    }

    public static float randFloat(float min, float max) {
        return min + ThreadLocalRandom.current().nextFloat() * (max - min);
    }

    /**
     * True once every given seconds of a count of ticks, such as an effect's remaining duration:
     * 2.0 gives every 40th tick. Periods shorter than a tick count as one tick.
     */
    public static boolean doEvery(int ticks, double seconds) {
        return ticks % Math.max(1, asTicks(seconds)) == 0;
    }

    /**
     * Same, counted on the ticks the entity has existed.
     */
    public static boolean doEvery(Entity entity, double seconds) {
        return doEvery(entity.field_70173_aa, seconds);
    }
}
