package pelmetra.zettaimagic.api.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Messages and sounds for the player.
 */
public class Aterna {

    /**
     * Tells the player the translated key, filled with args; actionBar shows it above the hotbar
     * instead of in chat.
     */
    public static void translateAndSay(PlayerEntity player, boolean actionBar, String key, Object... args) {
        player.func_146105_b(new TranslationTextComponent(key, args), actionBar);
    }

    public static ITextComponent translation(String key) {
        return new TranslationTextComponent(key);
    }

    /**
     * Client only: plays the sound at the client's own player.
     */
    public static void playSound(SoundEvent sound, float volume) {
        playSound(sound, volume, 1.0F);
    }

    public static void playSound(SoundEvent sound, float volume, float pitch) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player != null) player.func_184185_a(sound, volume, pitch);
    }
}
