/*
 * Potion registered as cut_res_necromancy, which ZettaiEffects uses to raise WITHER damage by 25%;
 * func_76397_a always returns false.
 */
package pelmetra.zettaimagic.effects.list.res_cut;

import net.minecraft.potion.Potion;

import pelmetra.zettaimagic.api.utils.magic_lib.MagicColors;

public class NecromancyResistanceCut extends Potion {
    public NecromancyResistanceCut() {
        super(true, MagicColors.Darkness.getRGB());
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
