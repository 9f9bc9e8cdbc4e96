/*
 * A MagicCatalyst whose properties carry ZettaiTabs.ITEMS and the value 1, passing the translate
 * key on.
 */
package pelmetra.zettaimagic.mod.items.list;

import net.minecraft.item.Item;

import pelmetra.zettaimagic.mod.constants.ZettaiTabs;
import pelmetra.zettaimagic.mod.items.list.special.MagicCatalyst;

public class Orb extends MagicCatalyst {

    public Orb(String translate) {
        super(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS).func_200917_a(1), translate);
    }

}
