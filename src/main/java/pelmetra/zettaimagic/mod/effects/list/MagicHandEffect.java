/*
 * A beneficial magenta effect whose readiness check always returns false, so it never runs a
 * per-tick action; ID is a fixed UUID-format string made public for other code.
 */
package pelmetra.zettaimagic.mod.effects.list;

import java.awt.Color;

import net.minecraft.potion.EffectType;

import pelmetra.zettaimagic.mod.effects.EffectZettai;

public class MagicHandEffect extends EffectZettai {
    public static final String ID = "cacdb67a-9a0d-464f-9868-3ebceadeab9c";

    public MagicHandEffect() {
        super(EffectType.BENEFICIAL, Color.MAGENTA.getRGB());
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

}
