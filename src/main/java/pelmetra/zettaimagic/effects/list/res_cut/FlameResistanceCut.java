/*
 * Potion registered as cut_res_flame, raising FIRE damage by 25% in ZettaiEffects; func_76397_a
 * always returns false.
 */
package pelmetra.zettaimagic.effects.list.res_cut;

import java.awt.Color;

import net.minecraft.potion.Potion;

public class FlameResistanceCut extends Potion {
    public FlameResistanceCut() {
        super(true, Color.RED.getRGB());
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
