// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla effects the mod names; the stand-in gives them no action of their own. */
public class Effects {
    public static final Effect field_76424_c = register("speed", EffectType.BENEFICIAL);
    public static final Effect field_76421_d = register("slowness", EffectType.HARMFUL);
    public static final Effect field_76422_e = register("haste", EffectType.BENEFICIAL);
    public static final Effect field_76429_m = register("resistance", EffectType.BENEFICIAL);
    public static final Effect field_76426_n = register("fire_resistance", EffectType.BENEFICIAL);
    public static final Effect field_76427_o = register("water_breathing", EffectType.BENEFICIAL);
    public static final Effect field_76428_l = register("regeneration", EffectType.BENEFICIAL);
    public static final Effect field_76430_j = register("jump_boost", EffectType.BENEFICIAL);
    public static final Effect field_76431_k = register("nausea", EffectType.HARMFUL);
    public static final Effect field_76437_t = register("weakness", EffectType.HARMFUL);
    public static final Effect field_76439_r = register("night_vision", EffectType.BENEFICIAL);
    public static final Effect field_76440_q = register("blindness", EffectType.HARMFUL);
    public static final Effect field_76441_p = register("invisibility", EffectType.BENEFICIAL);
    public static final Effect field_188424_y = register("levitation", EffectType.HARMFUL);
    public static final Effect field_204839_B = register("slow_falling", EffectType.BENEFICIAL);

    private static Effect register(String id, EffectType type) {
        // Every effect here is a plain Effect with colour 0, so none acts on its holder, unlike
        // Minecraft, where for instance regeneration heals and each effect has its own colour.
        Effect effect = new Effect(type, 0);
        effect.setRegistryName("minecraft:" + id);
        ForgeRegistries.POTIONS.register(effect);
        return effect;
    }
}
