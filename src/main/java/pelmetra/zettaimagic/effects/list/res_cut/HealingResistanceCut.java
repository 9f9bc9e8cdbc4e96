/*
 * Potion registered as cut_res_healing, which ZettaiEffects uses to raise RADIANT damage by 25%;
 * func_76397_a always returns false.
 */
package pelmetra.zettaimagic.effects.list.res_cut;

import net.minecraft.potion.Potion;

import pelmetra.zettaimagic.api.utils.magic_lib.MagicColors;

public class HealingResistanceCut extends Potion {
    public HealingResistanceCut() {
        super(true, MagicColors.Holy.getRGB());
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }
}
