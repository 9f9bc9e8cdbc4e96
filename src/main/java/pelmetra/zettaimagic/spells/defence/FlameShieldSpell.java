/*
 * Defines a buff spell that puts the flame_shield effect from ZettaiEffects on its caster, and
 * only the Zettai book or scroll can hold it.
 */
package pelmetra.zettaimagic.spells.defence;

import electroblob.wizardry.spell.SpellBuff;

import java.util.function.Supplier;

import net.minecraft.item.Item;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.effects.ZettaiEffects;

public class FlameShieldSpell extends SpellBuff
{
    public FlameShieldSpell() {
        // The effect is passed as a lambda, so ZettaiEffects.flame_shield is read when the buff is
        // applied rather than at construction. Before that, the field may still be unset.
        super("zettaimagic", "flame_shield", 1.0f, 0.0f, 0.0f, () -> ZettaiEffects.flame_shield);
    }

    public boolean applicableForItem(Item item) {
        return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
    }
	
}
