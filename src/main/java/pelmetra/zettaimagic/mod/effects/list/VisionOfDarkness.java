/*
 * A harmful effect in a darkened magenta that overrides nothing, so it keeps Effect's default tick
 * behaviour.
 */
package pelmetra.zettaimagic.mod.effects.list;

import java.awt.Color;

import net.minecraft.potion.EffectType;

import pelmetra.zettaimagic.mod.effects.EffectZettai;

public class VisionOfDarkness extends EffectZettai {
    public VisionOfDarkness() {
        super(EffectType.HARMFUL, Color.MAGENTA.darker().getRGB());
    }
}
