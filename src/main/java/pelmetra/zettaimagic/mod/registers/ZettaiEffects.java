/*
 * Declares the mod's status effects in a Forge deferred register under the zettaimagic namespace.
 * Each entry is built only when this register is attached to the mod event bus and the effect
 * registry event fires.
 */
package pelmetra.zettaimagic.mod.registers;

import net.minecraft.potion.Effect;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import pelmetra.zettaimagic.mod.effects.list.FallCancelEffect;
import pelmetra.zettaimagic.mod.effects.list.FlightEffect;
import pelmetra.zettaimagic.mod.effects.list.MagicHandEffect;
import pelmetra.zettaimagic.mod.effects.list.MagicPoison;
import pelmetra.zettaimagic.mod.effects.list.MiningFortune;
import pelmetra.zettaimagic.mod.effects.list.VisionOfDarkness;
import pelmetra.zettaimagic.mod.effects.list.WaterAura;
import pelmetra.zettaimagic.mod.effects.list.reactions.InFlame;

public class ZettaiEffects {
    /**
     * Each RegistryObject resolves only after registration, and calling get() earlier fails.
     */
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, "zettaimagic");
    public static final RegistryObject<Effect> WATER_AURA = EFFECTS.register("water_aura", WaterAura::new);
    public static final RegistryObject<Effect> MAGIC_POISON = EFFECTS.register("magic_poison", MagicPoison::new);
    /**
     * Registry names, not field names, form the stored effect ids, and several differ: this one is
     * darkness_vision, MAGIC_HAND is mage_hand, and FLIGHT_SIMULATION is flight.
     */
    public static final RegistryObject<Effect> VISION_OF_DARKNESS = EFFECTS.register("darkness_vision", VisionOfDarkness::new);
    public static final RegistryObject<Effect> MAGIC_HAND = EFFECTS.register("mage_hand", MagicHandEffect::new);
    public static final RegistryObject<Effect> FLIGHT_SIMULATION = EFFECTS.register("flight", FlightEffect::new);
    public static final RegistryObject<Effect> MINING_FORTUNE = EFFECTS.register("mining_fortune", MiningFortune::new);
    public static final RegistryObject<Effect> FALLING_CANCEL = EFFECTS.register("falling_cancel", FallCancelEffect::new);
    public static final RegistryObject<Effect> IN_FLAME = EFFECTS.register("in_flame", InFlame::new);
}
