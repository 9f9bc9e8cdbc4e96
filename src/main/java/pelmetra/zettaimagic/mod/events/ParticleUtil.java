/*
 * Passes the client's ParticleManager to ZettaiParticles.registerParticles when
 * ParticleFactoryRegisterEvent fires, so the mod's particles are registered with the manager the
 * client uses.
 */
package pelmetra.zettaimagic.mod.events;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

/**
 * Registered on the MOD bus, where ParticleFactoryRegisterEvent is posted, on the client alone.
 */
@Mod.EventBusSubscriber(modid = "zettaimagic", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ParticleUtil {
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void registerParticlesFactories(ParticleFactoryRegisterEvent event) {
        // The manager is taken from the Minecraft singleton's field_71452_i, and LOWEST priority
        // puts this after listeners of higher priority on the same event.
        ParticleManager manager = Minecraft.func_71410_x().field_71452_i;
        ZettaiParticles.registerParticles(manager);
    }
}
