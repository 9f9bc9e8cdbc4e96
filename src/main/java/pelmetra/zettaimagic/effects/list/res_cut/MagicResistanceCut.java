/*
 * Potion registered as cut_res_magic, raising MAGIC damage by 25% in ZettaiEffects; func_76397_a
 * always returns false.
 */
package pelmetra.zettaimagic.effects.list.res_cut;

import java.awt.Color;

import net.minecraft.potion.Potion;

public class MagicResistanceCut extends Potion {
    public MagicResistanceCut() {
        super(true, Color.MAGENTA.getRGB());
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
