/*
 * Potion registered as cut_res_earth, which ZettaiEffects uses to raise POISON damage by 25%;
 * func_76397_a always returns false.
 */
package pelmetra.zettaimagic.effects.list.res_cut;

import net.minecraft.potion.Potion;

import pelmetra.zettaimagic.api.utils.magic_lib.MagicColors;

public class EarthResistanceCut extends Potion {
    public EarthResistanceCut() {
        super(true, MagicColors.Nature.getRGB());
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
