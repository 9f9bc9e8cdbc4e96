// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.particles;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla particle types the mod draws. */
public class ParticleTypes {
    public static final BasicParticleType field_197613_f = register("cloud");
    public static final BasicParticleType field_197618_k = register("dripping_water");
    public static final BasicParticleType field_197631_x = register("flame");
    public static final BasicParticleType field_197632_y = register("happy_villager");

    public static List<BasicParticleType> all() { return Arrays.asList(field_197613_f, field_197618_k, field_197631_x, field_197632_y); }

    private static BasicParticleType register(String id) {
        BasicParticleType type = new BasicParticleType(false);
        type.setRegistryName("minecraft:" + id);
        ForgeRegistries.PARTICLE_TYPES.register(type);
        return type;
    }
}
