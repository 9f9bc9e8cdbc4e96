/*
 * Element names as lowercase spell words; SpellProperties uses them as boundaries that split a
 * spell into per-element parts.
 */
package pelmetra.zettaimagic.mod.constants;

public class Elements {
    public static final String Flame = "flame";
    public static final String Water = "water";
    public static final String Earth = "earth";
    public static final String Wind = "wind";
    public static final String Void = "void";
    public static final String Arcana = "arcana";
}
