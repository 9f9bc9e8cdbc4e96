/*
 * Defines two creative-inventory tabs, keyed zettai_magic and zettai_artefacts, each showing a mod
 * item as its icon.
 */
package pelmetra.zettaimagic.system;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class ZettaiTabs {

    public static final CreativeTabs MagicMaterials = new CreativeTabs("zettai_magic") {
        // Builds a new icon stack on every call and reads ZItems only when the tab asks, so the
        // item has to be registered by then, not when this class loads.
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ZItems.LOCKED_BOOK);
        }
    };

    public static final CreativeTabs Artefacts = new CreativeTabs("zettai_artefacts") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ZItems.pact_summon);
        }
    };
}
