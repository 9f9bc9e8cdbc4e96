package pelmetra.zettaimagic;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;
import pelmetra.zettaimagic.mod.registers.ZettaiEntities;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

/**
 * The mod's entry point: hands every DeferredRegister of mod/registers to the mod event bus, so
 * that the registry events fill them.
 */
@Mod("zettaimagic")
public class ZettaiMagic {
    public ZettaiMagic() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ZettaiItems.ITEMS.register(bus);
        ZettaiEffects.EFFECTS.register(bus);
        ZettaiEnchantments.ENCHANTS.register(bus);
        ZettaiParticles.PARTICLES.register(bus);
        ZettaiEntities.ENTITIES.register(bus);
    }
}
