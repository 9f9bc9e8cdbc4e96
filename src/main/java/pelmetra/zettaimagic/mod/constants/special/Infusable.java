/*
 * Marks a stack as infused by storing a "Spell" string in its tag, and casts that spell. useMagic
 * does nothing unless the key is present. When it is, it sends the spell as a chat packet and
 * plays a sound on the client side, then puts the item on a cooldown that grows with the spell's
 * word count. infuse has to run before useMagic can act, and removeInfuse undoes infusion by
 * swapping in an untagged stack.
 */
package pelmetra.zettaimagic.mod.constants.special;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Aterna;
import pelmetra.zettaimagic.api.utils.Enchanter;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;

public interface Infusable {
    /**
     * This is the only abstract member, so every infusable item class must supply it; nothing in
     * this interface calls it.
     */
    int chanceToActive();
    static boolean isInfused(ItemStack stack) {
        return stack.func_196082_o().func_74764_b("Spell");
    }
    /**
     * Enchants at level 1 through Enchanter.freeEnchantItem, then sets "Spell" and overwrites any
     * earlier spell; isInfused becomes true only through this tag.
     */
    static void infuse(PlayerEntity player, ItemStack stack, String spell) {
        Enchanter.freeEnchantItem(player, stack, 1, ZettaiEnchantments.MAGIC_INFUSED.get());
        stack.func_196082_o().func_74778_a("Spell", spell);
    }
    static void removeInfuse(PlayerEntity player, ItemStack stack) {
        // Builds a new stack of the same item and count, without the old tags, shrinks the
        // original to empty, then adds the new one, which can take the original's slot.
        int count = stack.func_190916_E();
        ItemStack plain = new ItemStack(stack.func_77973_b(), count);
        stack.func_190918_g(count);
        player.func_191521_c(plain);
    }
    static String getSpell(ItemStack stack) {
        return stack.func_196082_o().func_74779_i("Spell");
    }
    static boolean isInfusable(ItemStack stack) {
        return stack.func_77973_b() instanceof Infusable;
    }
    static boolean isInfusable(Item item) {
        return item instanceof Infusable;
    }
    static void useMagic(World world, PlayerEntity entity, ItemStack stack) {
        if (isInfused(stack)) {
            String message = getSpell(stack);
            if (world.func_201670_d()) {
                world.func_184135_a(new CChatMessagePacket(message));
                Aterna.playSound(SoundEvents.field_190021_aL,0.7F, 1.1F);
            }
            // The cooldown input grows by a tenth of the base for each space-separated word: a
            // three-word spell gives 15.0 * 1.3 = 19.5 before Solver.asTicks.
            entity.func_184811_cZ().func_185145_a(stack.func_77973_b(), Solver.asTicks(15.0 * (1.0 + (message.split(" ").length / 10F))));
        }
    }
    /**
     * Works like the three-argument form, except that base_cooldown takes the place of the fixed
     * 15.0.
     */
    static void useMagic(World world, PlayerEntity entity, ItemStack stack, double base_cooldown) {
        if (isInfused(stack)) {
            String message = getSpell(stack);
            if (world.func_201670_d()) {
                world.func_184135_a(new CChatMessagePacket(message));
                Aterna.playSound(SoundEvents.field_190021_aL,0.7F, 1.1F);
            }
            entity.func_184811_cZ().func_185145_a(stack.func_77973_b(), Solver.asTicks(base_cooldown * (1.0 + (message.split(" ").length / 10F))));
        }
    }
}
