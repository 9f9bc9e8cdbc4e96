/*
 * Turns a spell, given as a list of words, into power, duration and range values. The constructor
 * computes all three from the full list before any trimming. The create overloads that take an
 * element then cut the same list in place, down to the span from that element word to the next
 * other element word. Callers see the trimmed words through getMessage.
 */
package pelmetra.zettaimagic.mod.constants;

import com.google.common.collect.Lists;

import java.util.List;

public class SpellProperties implements Runic {
    /**
     * The constructor replaces these defaults with values of at least 0.1, though the public
     * setters accept any value.
     */
    protected double spellPower = 1.0D;
    protected double durationBonus = 1.0D;
    protected double rangeBonus = 1.0D;
    protected List<String> message;

    public SpellProperties(List<String> msg) {
        // The list itself is kept, so create's trimming shows in getMessage.
        this.message = msg;
        this.setSpellPower(calcSpellProperty(msg, calc_power));
        this.setDurationBonus(calcSpellProperty(msg, calc_duration));
        this.setRangeBonus(calcSpellProperty(msg, calc_range));
    }

    public static SpellProperties create(List<String> msg) {
        return new SpellProperties(msg);
    }

    public static SpellProperties create(List<String> msg, String element) {
        SpellProperties spell = new SpellProperties(msg);

        int index = msg.indexOf(element);
        if (index != -1) {
            // Removes each word whose first position lies before the element, keeping the element
            // itself; for example, [power, 2, flame, ignite, water, seal] with flame becomes
            // [flame, ignite, water, seal].
            msg.removeIf(e -> msg.indexOf(e) < index);
            List<String> not_include = Lists.newArrayList(Elements.Flame, Elements.Water, Elements.Earth, Elements.Wind, Elements.Arcana, Elements.Void);
            not_include.removeIf(s1 -> s1.equals(element));
            // Starting past the end means that with no other element present nothing more is
            // removed; here water at index 2 gives finalStop 1, leaving [flame, ignite].
            int stop = msg.size() + 1;
            for (String s : msg)
                if (not_include.contains(s)) {stop = msg.indexOf(s); break;}
            int finalStop = stop - 1;
            msg.removeIf(e -> msg.indexOf(e) > finalStop);
            return spell;
        }

        return spell;
    }

    public static SpellProperties create(List<String> msg, String... elements) {
        SpellProperties spell = new SpellProperties(msg);

        // Each element trims the list left by the one before, which no longer holds other element
        // words, so only the first listed element present in msg has an effect.
        for (String element : elements) {
            int index = msg.indexOf(element);
            if (index != -1) {
                msg.removeIf(e -> msg.indexOf(e) < index);
                List<String> not_include = Lists.newArrayList(Elements.Flame, Elements.Water, Elements.Earth, Elements.Wind, Elements.Arcana, Elements.Void);
                not_include.removeIf(s1 -> s1.equals(element));
                int stop = msg.size() + 1;
                for (String s : msg)
                    if (not_include.contains(s)) {stop = msg.indexOf(s); break;}
                int finalStop = stop - 1;
                msg.removeIf(e -> msg.indexOf(e) > finalStop);
            }
        }

        return spell;
    }

    public List<String> getMessage() { return message; }

    public void setSpellPower(double spellPower) {
        this.spellPower = spellPower;
    }

    /** Spell power (from 0.1 to any) */
    public double power() {
        return spellPower;
    }

    public void setDurationBonus(double durationBonus) {
        this.durationBonus = durationBonus;
    }

    /** Spell duration (affector of how long spell will work) */
    public double duration() { return durationBonus; }

    public void setRangeBonus(double rangeBonus) {
        this.rangeBonus = rangeBonus;
    }

    /** Spell range */
    public double range() {
        return rangeBonus;
    }

    /** Calculate spell property (like power or reach) */
    public static double calcSpellProperty(List<String> msg, String match) {
        // Reads the word after the first match: [power, 2.5] gives 2.5; no match, a match in last
        // position, abc, NaN or Infinity give 1.0; 0 or negatives become 0.1.
        double count = 1.0D;
        int index = msg.indexOf(match);
        if (index != -1 && index + 1 < msg.size()) {
            try {
                double parsed = Double.parseDouble(msg.get(index + 1));
                if (Double.isFinite(parsed)) {count = parsed;}
            } catch (NumberFormatException ignored) {
                // keep the default value
            }
        }
        if (count < 0.1) {count = 0.1D;}
        return count;
    }

    /** Calculate spell property (like power or reach) from runic number words */
    public static double calcSpellPropertyOld(List<String> msg, String match) {
        // Sums number words from the first match up to the next shape, property or element word;
        // for example, [power, arme, ami, ray, twei] gives 1 + 1.0 + 0.1 = 2.1, because ray ends
        // the span.
        double count = 1.0D;

        int index = msg.indexOf(match);

        List<String> not_include = Lists.newArrayList(
                        SpellShape.SELF.getName(),
                        SpellShape.AOE.getName(),
                        SpellShape.RUNE.getName(),
                        SpellShape.RAY.getName(),
                        calc_power, calc_duration, calc_range,
                        Elements.Flame, Elements.Water, Elements.Earth, Elements.Wind, Elements.Arcana, Elements.Void);
        // Dropping match keeps the span from ending at the keyword itself.
        not_include.removeIf(s1 -> s1.equals(match));
        int stop = msg.size();
        if (index != -1) {
            // Positions use each word's first occurrence; if no ending word follows index, the
            // span runs to the end of the list.
            for (String s : msg)
                if (msg.indexOf(s) >= index && not_include.contains(s)) {stop = msg.indexOf(s); break;}

            for (int i = index; i < stop; i++) {
                if (msg.get(i).equals(mini_one))
                    count += 0.1D;
                if (msg.get(i).equals(mini_two))
                    count += 0.2D;
                if (msg.get(i).equals(mini_three))
                    count += 0.3D;
                if (msg.get(i).equals(mini_four))
                    count += 0.4D;
                if (msg.get(i).equals(mini_five))
                    count += 0.5D;

                if (msg.get(i).equals(one))
                    count += 1.0D;
                if (msg.get(i).equals(two))
                    count += 2.0D;
                if (msg.get(i).equals(three))
                    count += 3.0D;
                if (msg.get(i).equals(four))
                    count += 4.0D;
                if (msg.get(i).equals(five))
                    count += 5.0D;

                if (msg.get(i).equals(minus_mini_one))
                    count -= 0.1D;
                if (msg.get(i).equals(minus_mini_two))
                    count -= 0.2D;
                if (msg.get(i).equals(minus_mini_three))
                    count -= 0.3D;
                if (msg.get(i).equals(minus_mini_four))
                    count -= 0.4D;
                if (msg.get(i).equals(minus_mini_five))
                    count -= 0.5D;

                if (msg.get(i).equals(minus_one))
                    count -= 1.0D;
                if (msg.get(i).equals(minus_two))
                    count -= 2.0D;
                if (msg.get(i).equals(minus_three))
                    count -= 3.0D;
                if (msg.get(i).equals(minus_four))
                    count -= 4.0D;
                if (msg.get(i).equals(minus_five))
                    count -= 5.0D;
            }
        }
        if (count < 0.1) {count = 0.1D;} // 0.1 min
        return count;
    }
}
