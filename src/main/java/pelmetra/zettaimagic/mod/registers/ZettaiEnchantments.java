/*
 * Registers the mod's three enchantments. It also offers slot arrays and a lookup that finds which
 * armor piece of a living entity carries a given enchantment.
 */
package pelmetra.zettaimagic.mod.registers;

import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import pelmetra.zettaimagic.mod.enchantments.MagicInfusedEnchant;
import pelmetra.zettaimagic.mod.enchantments.MagicReplenishmentEnchant;
import pelmetra.zettaimagic.mod.enchantments.MagicResistanceEnchant;

public class ZettaiEnchantments {
    /**
     * Armor slots run in head-to-feet order here. hasArmorEnchanted checks them in the reverse
     * order and does not read this array.
     */
    public static final EquipmentSlotType[] Armor_Slots = new EquipmentSlotType[]{EquipmentSlotType.HEAD,
            EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};
    public static final EquipmentSlotType[] Hands_Slots = new EquipmentSlotType[]{EquipmentSlotType.MAINHAND,
            EquipmentSlotType.OFFHAND};
    /**
     * Entries are created only when this register is attached to the mod event bus, and get() on
     * them before then fails.
     */
    public static final DeferredRegister<Enchantment> ENCHANTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "zettaimagic");
    public static final RegistryObject<Enchantment> MAGIC_RESIST = ENCHANTS.register("magic_resist", MagicResistanceEnchant::new);
    public static final RegistryObject<Enchantment> MAGIC_INFUSED = ENCHANTS.register("magic_infused", MagicInfusedEnchant::new);
    public static final RegistryObject<Enchantment> MAGIC_REPLENISH = ENCHANTS.register("magic_replenishment", MagicReplenishmentEnchant::new);

    /**
     * Checks feet, legs, chest, then head, and returns the first slot whose item has the
     * enchantment at a level above zero; for example, enchanted boots and an enchanted helmet give
     * FEET. Returns null when no armor piece has it, so callers must handle null.
     */
    @Nullable
    public static EquipmentSlotType hasArmorEnchanted(LivingEntity entity, Enchantment enchantment) {
        if (EnchantmentHelper.func_77506_a(enchantment, entity.func_184582_a(EquipmentSlotType.FEET)) > 0)
            return EquipmentSlotType.FEET;
        else if (EnchantmentHelper.func_77506_a(enchantment, entity.func_184582_a(EquipmentSlotType.LEGS)) > 0)
            return EquipmentSlotType.LEGS;
        else if (EnchantmentHelper.func_77506_a(enchantment, entity.func_184582_a(EquipmentSlotType.CHEST)) > 0)
            return EquipmentSlotType.CHEST;
        else if (EnchantmentHelper.func_77506_a(enchantment, entity.func_184582_a(EquipmentSlotType.HEAD)) > 0)
            return EquipmentSlotType.HEAD;
        return null;
    }
}
