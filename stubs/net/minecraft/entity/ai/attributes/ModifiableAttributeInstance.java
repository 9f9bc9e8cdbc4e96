// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** An entity's value of an attribute: the base, changed by its modifiers. */
public class ModifiableAttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ModifiableAttributeInstance(Attribute attribute) { this.attribute = attribute; }

    public void func_233769_c_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.getID(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void func_233770_c_(UUID id) { modifiers.remove(id); }

    /** Base plus additions, times (1 + base multipliers), times each total multiplier. */
    public double getValue() {
        double value = attribute.getDefaultValue();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADDITION) value += m.getAmount();
        double base = value;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + m.getAmount();
        return value;
    }
}
