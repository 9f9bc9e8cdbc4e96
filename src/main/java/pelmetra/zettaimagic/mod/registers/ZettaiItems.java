/*
 * Registers the mod's items in a Forge deferred register: four catalysts, four items built by
 * no-argument constructors, eight plain BaseItem entries in the mod's item tab, and a scroll. For
 * the catalysts and plain items, the registry name is also passed to the constructor, and the two
 * strings match in every such entry. getAllCatalysts reads registered objects, so it must only run
 * after item registration.
 */
package pelmetra.zettaimagic.mod.registers;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import pelmetra.zettaimagic.api.bases.items.BaseItem;
import pelmetra.zettaimagic.mod.constants.ZettaiTabs;
import pelmetra.zettaimagic.mod.items.list.Amulet;
import pelmetra.zettaimagic.mod.items.list.Cloak;
import pelmetra.zettaimagic.mod.items.list.DarknessCloak;
import pelmetra.zettaimagic.mod.items.list.Grimoire;
import pelmetra.zettaimagic.mod.items.list.MagicWand;
import pelmetra.zettaimagic.mod.items.list.Orb;
import pelmetra.zettaimagic.mod.items.list.Ring;
import pelmetra.zettaimagic.mod.items.list.Staff;
import pelmetra.zettaimagic.mod.items.list.special.MagicCatalyst;
import pelmetra.zettaimagic.mod.items.list.special.ScrollItem;

public class ZettaiItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "zettaimagic");
    /**
     * Typed as MagicCatalyst rather than the concrete class, so code reading these fields sees
     * only the shared catalyst type.
     */
    public static final RegistryObject<MagicCatalyst> GRIMOIRE = ITEMS.register("grimoire", ()-> new Grimoire("grimoire"));
    public static final RegistryObject<MagicCatalyst> WAND = ITEMS.register("magic_wand", ()-> new MagicWand("magic_wand"));
    public static final RegistryObject<MagicCatalyst> STAFF = ITEMS.register("staff", ()-> new Staff("staff"));
    public static final RegistryObject<MagicCatalyst> ORB = ITEMS.register("orb", ()-> new Orb("orb"));
    /**
     * Returns a new mutable list on each call, holding the four registered catalysts plus one
     * vanilla item. The get() calls fail if this is used before the item registry event, and
     * callers may change the list without touching the registry.
     */
    public static List<Item> getAllCatalysts(){
        return Lists.newArrayList(GRIMOIRE.get(), WAND.get(), STAFF.get(), ORB.get(), Items.field_196128_bn);
    }

    public static final RegistryObject<Cloak> CLOAK = ITEMS.register("cloak", Cloak::new);
    public static final RegistryObject<Amulet> AMULET = ITEMS.register("amulet", Amulet::new);
    public static final RegistryObject<Ring> RING = ITEMS.register("ring", Ring::new);
    public static final RegistryObject<DarknessCloak> DARKNESS_CLOAK = ITEMS.register("dark_cloak", DarknessCloak::new);

    /**
     * Plain BaseItem entries, each placed in the ZettaiTabs.ITEMS creative tab with its registry
     * name as the second argument.
     */
    public static final RegistryObject<Item> CIRCLE = ITEMS.register("circle",
            ()-> new BaseItem(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS), "circle"));
    public static final RegistryObject<Item> CIRCLE_FLAME = ITEMS.register("circle_flame",
            ()-> new BaseItem(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS), "circle_flame"));
    public static final RegistryObject<Item> CIRCLE_WATER = ITEMS.register("circle_water",
            ()-> new BaseItem(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS), "circle_water"));
    public static final RegistryObject<Item> CIRCLE_EARTH = ITEMS.register("circle_earth",
            ()-> new BaseItem(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS), "circle_earth"));
    public static final RegistryObject<Item> CIRCLE_WIND = ITEMS.register("circle_wind",
            ()-> new BaseItem(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS), "circle_wind"));
    public static final RegistryObject<Item> CIRCLE_VOID = ITEMS.register("circle_void",
            ()-> new BaseItem(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS), "circle_void"));
    /**
     * The field is named ARCANE, but the registry id is circle_magic; ids, not field names, are
     * what saved worlds store.
     */
    public static final RegistryObject<Item> CIRCLE_ARCANE = ITEMS.register("circle_magic",
            ()-> new BaseItem(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS), "circle_magic"));
    public static final RegistryObject<Item> BURNT_PIECES = ITEMS.register("burnt_pieces",
            ()-> new BaseItem(new Item.Properties().func_200916_a(ZettaiTabs.ITEMS), "burnt_pieces"));
    public static final RegistryObject<Item> SCROLL = ITEMS.register("scroll", ScrollItem::new);

}
