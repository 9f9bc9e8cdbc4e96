/*
 * Starts a game without GameTest's set-up, then checks the mod's registrations by reflection over
 * the four register classes, the creative tabs' icon items, and that the client has a factory for
 * each particle type.
 */
package pelmetra.zettaimagic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.particles.IParticleData;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import pelmetra.zettaimagic.mod.constants.ZettaiTabs;
import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.registers.ZettaiEnchantments;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;
import pelmetra.zettaimagic.mod.registers.ZettaiParticles;

/** The game loads the mod. */
class LoadingTest {

    @Test
    void everyEntryIsRegisteredTheTabsShowTheirIconsAndTheClientHasTheParticleFactories() throws Exception {
        Minecraft mc = Minecraft.startSinglePlayer("Mage");
        int entries = 0;
        // Only public fields holding a RegistryObject are counted, so any other constants in these
        // classes are skipped.
        for (Class<?> register : new Class<?>[] {ZettaiItems.class, ZettaiEffects.class, ZettaiEnchantments.class, ZettaiParticles.class}) {
            for (Field field : register.getFields()) {
                if (!(field.get(null) instanceof RegistryObject)) continue;
                RegistryObject<?> object = (RegistryObject<?>) field.get(null);
                // The register class decides which Forge registry the entry must be found in;
                // anything outside items, effects and enchantments is looked up among particle
                // types.
                IForgeRegistry<?> registry = register == ZettaiItems.class ? ForgeRegistries.ITEMS : register == ZettaiEffects.class ? ForgeRegistries.POTIONS
                        : register == ZettaiEnchantments.class ? ForgeRegistries.ENCHANTMENTS : ForgeRegistries.PARTICLE_TYPES;
                assertEquals("zettaimagic", object.getId().getNamespace());
                // The registry must return the very same object, not just one with an equal id.
                assertSame(object.get(), registry.getValue(object.getId()), object.getId().toString());
                entries++;
            }
        }
        // 17 items, 8 effects, 3 enchantments and 4 particle types, 32 in all.
        assertEquals(17 + 8 + 3 + 4, entries);

        assertSame(ZettaiItems.CLOAK.get(), ZettaiTabs.ARTEFACTS.func_78016_d().func_77973_b());
        assertSame(ZettaiItems.CIRCLE_EARTH.get(), ZettaiTabs.ITEMS.func_78016_d().func_77973_b());

        // A non-null particle from addParticle is taken as proof that the client has that type's
        // factory.
        for (IParticleData type : new IParticleData[] {ZettaiParticles.INSCRIPTION.get(), ZettaiParticles.WIND.get(), ZettaiParticles.WATER.get(), ZettaiParticles.MAGIC.get()})
            assertNotNull(mc.field_71452_i.addParticle(mc.field_71441_e, type, 0, 70, 0, 0, 0, 0), type + " has a factory");
    }
}
