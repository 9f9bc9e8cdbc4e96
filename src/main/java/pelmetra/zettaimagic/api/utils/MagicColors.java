/*
 * Colour helpers for magic visuals. Fixed java.awt.Color constants serve as a palette, and random
 * pickers return either a palette entry or a pale colour. color turns 0–255 integers into a Color,
 * and the darken helpers scale each channel through it. Random picks use ThreadLocalRandom or
 * Solver.randInt.
 */
package pelmetra.zettaimagic.api.utils;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.util.math.MathHelper;

public class MagicColors {

    /**
     * Channels are floats in 0–1; multiply by 255 to get the integer channels used by darker and
     * darkness.
     */
    public static final Color Violet      = new Color(0.29803923f, 0.11372549f, 0.52156866f);
    public static final Color Icy         = new Color(0.0f, 0.62352943f, 1.0f);
    public static final Color Sorcery     = new Color(0.0f, 1.0f, 0.15686275f);
    public static final Color Explosion   = new Color(1.0f, 0.09803922f, 0.0f);
    public static final Color Nature      = new Color(0.047058824f, 0.5529412f, 0.047058824f);
    public static final Color Thunder     = new Color(0.0f, 0.13333334f, 1.0f);
    public static final Color Holy        = new Color(1.0f, 0.8039216f, 0.0f);
    public static final Color Darkness    = new Color(0.46666667f, 0.0f, 1.0f);
    public static final Color Blood       = new Color(0.8235294f, 0.039215688f, 0.0f);

    public static final Color Water       = new Color(0.0f, 0.39215687f, 1.0f);
    /**
     * Divides each channel by 255 into the float constructor of Color, which accepts only 0–1, so
     * callers must pass values in 0–255.
     */
    public static Color color(int r, int g, int b) {
        return new Color(r/255f, g/255f, b/255f);
    }

    public static Color Arcane() {
        Color randomColor = Violet;
        // nextInt with an exclusive upper bound gives 1 to 5; Sorcery fills two of the five cases,
        // so it comes up about 40% of the time.
        int rand = ThreadLocalRandom.current().nextInt(1, 5+1);
        switch(rand) {
            case 1 : randomColor = Violet; break;
            case 2 : randomColor = Color.CYAN; break;
            case 3 : randomColor = Sorcery; break;
            case 4 : randomColor = Icy; break;
            case 5 : randomColor = Sorcery; break;
        }
        return randomColor;
    }

    public static Color Magic() {
        Color randomColor = Violet;
        // The six cases rotate which channel is fixed at 255, which at 202 and which is random,
        // giving pale tints.
        int rand = Solver.randInt(1, 6);
        switch(rand) {
            // Case 1 yields red 255, green 202 and a blue from Solver.randInt(202, 255).
            case 1 : randomColor = color(255, 202, Solver.randInt(202, 255)); break;
            case 2 : randomColor = color(Solver.randInt(202, 255), 202, 255); break;
            case 3 : randomColor = color(202, Solver.randInt(202, 255), 255); break;
            case 4 : randomColor = color(202, 255, Solver.randInt(202, 255)); break;
            case 5 : randomColor = color(Solver.randInt(202, 255), 255, 202); break;
            case 6 : randomColor = color(255, Solver.randInt(202, 255), 202); break;
        }
        return randomColor;
    }

    /**
     * Same scheme as Magic(), but the low channel and the random channel's floor come from
     * color_value.
     */
    public static Color Magic(int color_value) {
        Color randomColor = Violet;
        // Clamped to 0–255, so color_value 300 acts as 255 and every channel is pure white.
        int value = MathHelper.func_76125_a(color_value, 0, 255);
        int rand = Solver.randInt(1, 6);
        switch(rand) {
            // A smaller value widens the range and deepens the tint; value 0 allows fully
            // saturated colours.
            case 1 : randomColor = color(255, value, Solver.randInt(value, 255)); break;
            case 2 : randomColor = color(Solver.randInt(value, 255), value, 255); break;
            case 3 : randomColor = color(value, Solver.randInt(value, 255), 255); break;
            case 4 : randomColor = color(value, 255, Solver.randInt(value, 255)); break;
            case 5 : randomColor = color(Solver.randInt(value, 255), 255, value); break;
            case 6 : randomColor = color(255, Solver.randInt(value, 255), value); break;
        }
        return randomColor;
    }

    public static Color Random() {
        Color randomColor = Violet;
        // Picks 1 to 8; Sorcery covers two of the eight cases, and Water, Darkness and Blood are
        // never chosen.
        int rand = ThreadLocalRandom.current().nextInt(1, 8+1);
        switch(rand) {
            case 1 : randomColor = Violet; break;
            case 2 : randomColor = Icy; break;
            case 3 : randomColor = Sorcery; break;
            case 4 : randomColor = Explosion; break;
            case 5 : randomColor = Sorcery; break;
            case 6 : randomColor = Nature; break;
            case 7 : randomColor = Holy; break;
            case 8 : randomColor = Thunder; break;
        }
        return randomColor;
    }

    /**
     * Keeps 75% of each channel, truncated: a red of 200 becomes 150.
     */
    public static Color darker(Color to_dark) {
        return color((int) (to_dark.getRed() * 0.75f), (int) (to_dark.getGreen() * 0.75f), (int) (to_dark.getBlue() * 0.75f));
    }

    /**
     * Removes the given percentage, clamped to 0–100.
     */
    public static Color darker(Color to_dark, int percent) {
        if (percent > 100) percent = 100;
        if (percent < 0) percent = 0;
        // percent 30 leaves a factor of 0.7, so a channel of 200 becomes 140; 100 gives black.
        float to = 1 - (percent/100f);
        return color((int) (to_dark.getRed() * to), (int) (to_dark.getGreen() * to), (int) (to_dark.getBlue() * to));
    }

    /**
     * Unlike darker, percent is the share kept, not removed.
     */
    public static Color darkness(Color to_dark, int percent) {
        if (percent > 100) percent = 100;
        if (percent < 0) percent = 0;
        // percent 30 keeps 30%: a channel of 200 becomes 60; 0 gives black and 100 leaves the
        // colour unchanged.
        float to = (percent/100f);
        return color((int) (to_dark.getRed() * to), (int) (to_dark.getGreen() * to), (int) (to_dark.getBlue() * to));
    }
}
