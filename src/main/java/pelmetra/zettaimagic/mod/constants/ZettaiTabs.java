/*
 * Defines two item groups, labelled zettai_artefacts and zettai_items, each using a registered
 * item as its icon.
 */
package pelmetra.zettaimagic.mod.constants;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

import pelmetra.zettaimagic.mod.registers.ZettaiItems;

public class ZettaiTabs {

    public static final ItemGroup ARTEFACTS = new ZettaiArtefacts("zettai_artefacts");
    public static final ItemGroup ITEMS = new ZettaiItemsTab("zettai_items");

    protected static class ZettaiArtefacts extends ItemGroup {

        public ZettaiArtefacts(String label) {
            super(label);
        }

        /**
         * The cloak is looked up from the registry when this runs, not when the tab is created.
         */
        @Nonnull
        public ItemStack func_78016_d() {
            return ZettaiItems.CLOAK.get().func_190903_i();
        }
    }

    protected static class ZettaiItemsTab extends ItemGroup {

        public ZettaiItemsTab(String label) {
            super(label);
        }

        /**
         * Uses the earth circle item, looked up from the registry at call time.
         */
        @Nonnull
        public ItemStack func_78016_d() {
            return ZettaiItems.CIRCLE_EARTH.get().func_190903_i();
        }
    }
}
