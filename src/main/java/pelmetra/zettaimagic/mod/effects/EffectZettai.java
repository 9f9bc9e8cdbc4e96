/*
 * Base class for the mod's potion effects: it passes the type and colour to Effect and replaces
 * the curative item list with a one-element list holding a single stack of one vanilla item.
 */
package pelmetra.zettaimagic.mod.effects;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;

public class EffectZettai extends Effect {
    public EffectZettai(EffectType type, int color) {
        super(type, color);
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        return Lists.newArrayList(Items.field_151153_ao.func_190903_i());
    }
}
