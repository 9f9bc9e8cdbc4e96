/*
 * Spell shapes, each paired with the runic word that names it.
 */
package pelmetra.zettaimagic.mod.constants;

import com.google.common.collect.Lists;

import java.util.List;

public enum SpellShape {
    NONE("none"),
    SELF("myself"),
    AOE("surrounding"),
    RUNE("runes"),
    RAY("ray");

    private static final List<SpellShape> shapes = Lists.newArrayList(SELF, AOE, RUNE, RAY);
    protected String runic_name;

    SpellShape(String runic_name) { this.runic_name = runic_name; }

    public String getName() { return runic_name; }

    /**
     * Checks the static shapes list, not this constant, so every constant gives the same result; a
     * list holding only NONE gives false.
     */
    public boolean hasAny(List<SpellShape> spellShapes) {
        for (SpellShape shape : shapes)
            if (spellShapes.contains(shape)) return true;
        return false;
    }
}
