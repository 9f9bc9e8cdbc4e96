// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.common;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.RegistryObject;

public class ForgeMod {
    /** How far a player reaches; players start at 5. */
    public static final RegistryObject<Attribute> REACH_DISTANCE = RegistryObject.of("forge:reach_distance", new Attribute("forge.reachDistance", 5.0D));
}
