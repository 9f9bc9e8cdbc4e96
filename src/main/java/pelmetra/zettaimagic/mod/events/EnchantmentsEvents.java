/*
 * Reshapes damage dealt to living entities in two independent passes of one Forge-bus listener:
 * armor with MAGIC_RESIST scales down magic damage, then MAGIC_REPLENISH on a nearby living
 * attacker's held items lands one extra magic hit. Each enchantment level is read with
 * EnchantmentHelper from a single item, and levels are never summed.
 */
package pelmetra.zettaimagic.mod.events;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import pelmetra.zettaimagic.api.events.EventsBase;
import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;

@Mod.EventBusSubscriber(modid = "zettaimagic", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EnchantmentsEvents extends EventsBase {
    @SubscribeEvent
    public static void attackedBySomeone(LivingDamageEvent event) {
        // Magic Resistance on armor reduces incoming magic damage
        if (event.getSource().func_82725_o() || event.getSource() == DamageSource.field_76376_m) {
            EquipmentSlotType equip = ZettaiEnchantments.hasArmorEnchanted(event.getEntityLiving(), ZettaiEnchantments.MAGIC_RESIST.get());
            if (equip != null) {
                ItemStack stack = event.getEntityLiving().func_184582_a(equip);
                int level = EnchantmentHelper.func_77506_a(ZettaiEnchantments.MAGIC_RESIST.get(), stack );
                // Each level takes off 10%: level 3 gives 1 - 0.3 = 0.7, so 10 damage becomes 7.
                float resist = 1f - level * 0.1f;
                // From level 8 up the factor stays at 0.2, so at least a fifth of the damage
                // always gets through.
                if (resist < 0.2f) resist = 0.2f;
                event.setAmount(event.getAmount() * resist);
            }
        }
        // Magic Replenishment adds Magic damage from sources with left & right hands
        if (event.getSource().func_76364_f() instanceof LivingEntity
                && !event.getSource().func_76352_a()
                && !event.getSource().func_94541_c()
                && !event.getSource().func_76347_k()
                && event.getSource().func_76364_f().func_70032_d(event.getEntityLiving()) <= 6f ) {
            LivingEntity living = (LivingEntity)event.getSource().func_76364_f();
            // Levels are stored as floats so that the division by 10 below keeps its fraction.
            float left = EnchantmentHelper.func_77506_a(ZettaiEnchantments.MAGIC_REPLENISH.get(), living.func_184592_cb() );
            float right = EnchantmentHelper.func_77506_a(ZettaiEnchantments.MAGIC_REPLENISH.get(), living.func_184614_ca() );
            // The level in right wins, and left counts only when right is 0. Right at level 2
            // gives 2 * (1 + 0.2) = 2.4 damage.
            if (right > 0) {
                // The extra hit uses DamageSource.field_76376_m, which the resistance check above
                // also matches. The first hit has just made the target invulnerable, so that is
                // cleared for the extra hit to land whole.
                event.getEntityLiving().field_70172_ad = 0;
                event.getEntityLiving().func_70097_a(DamageSource.field_76376_m, 2 * (1 + right / 10));
            } else if (left > 0) {
                // Left at level 1 gives 2 * 1.1 = 2.2.
                event.getEntityLiving().field_70172_ad = 0;
                event.getEntityLiving().func_70097_a(DamageSource.field_76376_m, 2 * (1 + left / 10));
            }
        }
    }
}
