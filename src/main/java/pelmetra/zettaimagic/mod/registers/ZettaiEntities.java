/*
 * Creates an empty Forge deferred register for entity types under the zettaimagic namespace; no
 * entity types are added here.
 */
package pelmetra.zettaimagic.mod.registers;

import net.minecraft.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ZettaiEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "zettaimagic");
}
