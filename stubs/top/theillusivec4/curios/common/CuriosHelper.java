// Stand-in for the Curios API (1.16.5) (see README): a plain replacement written from the mod's calls.
package top.theillusivec4.curios.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

/**
 * The worn items: every living entity has four plain curio slots. A curio item is put on when
 * used and its canEquipFromUse allows; worn items tick with their wearer.
 */
public class CuriosHelper implements ICuriosHelper {
    public static final String SLOT = "curio";
    public static final int SLOTS = 4;
    private static final Map<LivingEntity, List<ItemStack>> worn = new WeakHashMap<>();

    public static List<ItemStack> getWorn(LivingEntity entity) { return worn.computeIfAbsent(entity, e -> new ArrayList<>()); }

    @Override
    public Optional<ImmutableTriple<String, Integer, ItemStack>> findEquippedCurio(Item item, LivingEntity entity) {
        List<ItemStack> stacks = getWorn(entity);
        for (int i = 0; i < stacks.size(); i++)
            if (stacks.get(i).func_77973_b() == item) return Optional.of(ImmutableTriple.of(SLOT, i, stacks.get(i)));
        return Optional.empty();
    }

    @SubscribeEvent
    public static void tick(LivingEvent.LivingUpdateEvent event) {
        List<ItemStack> stacks = getWorn(event.getEntityLiving());
        for (int i = 0; i < stacks.size(); i++)
            if (stacks.get(i).func_77973_b() instanceof ICurioItem)
                ((ICurioItem) stacks.get(i).func_77973_b()).curioTick(SLOT, i, event.getEntityLiving(), stacks.get(i));
    }

    @SubscribeEvent
    public static void equipFromUse(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        List<ItemStack> stacks = getWorn(event.getPlayer());
        if (stack.func_77973_b() instanceof ICurioItem && stacks.size() < SLOTS
                && ((ICurioItem) stack.func_77973_b()).canEquipFromUse(new SlotContext(SLOT, event.getPlayer()), stack)) {
            ItemStack one = stack.func_77946_l();
            one.setCount(1);
            stacks.add(one);
            stack.func_190918_g(1);
            event.setCanceled(true);
        }
    }

    /** A client's copy of the wearer takes copies of what is worn. */
    public static void copy(LivingEntity from, LivingEntity to) {
        List<ItemStack> stacks = getWorn(to);
        stacks.clear();
        for (ItemStack stack : getWorn(from)) stacks.add(stack.func_77946_l());
    }
}
