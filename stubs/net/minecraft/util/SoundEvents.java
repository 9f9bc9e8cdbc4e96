// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util;

/** Vanilla sounds; only their identity matters to the mod. */
public class SoundEvents {
    public static final SoundEvent field_187542_ac = make("block.anvil.place");
    public static final SoundEvent field_187643_bs = make("item.firecharge.use");
    public static final SoundEvent field_187730_dW = make("entity.phantom.flap");
    public static final SoundEvent field_187802_ec = make("block.portal.trigger");
    public static final SoundEvent field_190021_aL = make("item.book.page_turn");
    public static final SoundEvent field_203253_U = make("ambient.underwater.enter");
    public static final SoundEvent field_203283_jd = make("entity.player.splash");

    private static SoundEvent make(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
