/*
 * A beneficial yellow effect whose readiness check returns false, so it runs no per-tick action of
 * its own.
 */
package pelmetra.zettaimagic.mod.effects.list;

import java.awt.Color;

import net.minecraft.potion.EffectType;

import pelmetra.zettaimagic.mod.effects.EffectZettai;

public class MiningFortune extends EffectZettai {
    public MiningFortune() {
        super(EffectType.BENEFICIAL, Color.YELLOW.getRGB());
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
