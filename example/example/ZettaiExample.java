package example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

import pelmetra.zettaimagic.mod.registers.ZettaiItems;

/**
 * Plays the mod in the stand-in game: a survival player with 5 experience levels and a new
 * grimoire in hand types each line given (arguments, or else standard input) in chat; after each
 * line it prints what the player was told, their experience, effects and held items.
 */
public class ZettaiExample {
    public static void main(String[] args) throws IOException {
        Minecraft mc = Minecraft.startSinglePlayer("Mage");
        PlayerEntity player = mc.getServerPlayer();
        player.addExperienceLevel(5);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ZettaiItems.GRIMOIRE.get()));
        List<String> lines = args.length > 0 ? Arrays.asList(args)
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
        for (String line : lines) {
            int seen = mc.field_71439_g.getMessages().size();
            mc.chat(line);
            System.out.println("> " + line);
            mc.field_71439_g.getMessages().stream().skip(seen).forEach(m -> System.out.println("  told: " + m.getString()));
            System.out.println("  experience: level " + player.field_71068_ca + ", " + player.getExperiencePoints() + " points");
            System.out.println("  effects: " + player.getActivePotionEffects() + (player.isBurning() ? ", on fire" : ""));
            System.out.println("  main hand: " + player.func_184614_ca() + "; off hand: " + player.func_184592_cb());
        }
    }
}
