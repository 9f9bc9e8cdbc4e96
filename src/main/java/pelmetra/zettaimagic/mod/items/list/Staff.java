/*
 * MagicCatalyst with no behaviour of its own; it builds properties with the ITEMS tab and 1 and
 * passes the caller's key through.
 */
package pelmetra.zettaimagic.mod.items.list;

import net.minecraft.item.Item;

import pelmetra.zettaimagic.mod.constants.ZettaiTabs;
import pelmetra.zettaimagic.mod.items.list.special.MagicCatalyst;

public class Staff extends MagicCatalyst {

    public Staff(String translate) {
        super(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS).func_200917_a(1), translate);
    }

}
