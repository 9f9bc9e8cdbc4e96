// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.server;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

/** The game server: one world and its players. */
public class MinecraftServer {
    private final ServerWorld world = new ServerWorld();

    public ServerWorld getWorld() { return world; }

    /** A survival player at the world's spawn, (0.5, 64, 0.5). */
    public ServerPlayerEntity addPlayer(String name) {
        ServerPlayerEntity player = new ServerPlayerEntity(world, name);
        player.connection = new ServerPlayNetHandler(this, player);
        player.setPosition(0.5D, World.GROUND, 0.5D);
        world.func_217376_c(player);
        return player;
    }

    /** Posts ServerChatEvent; unless it is cancelled, every player is told the line. */
    public void handleChat(ServerPlayerEntity player, String message) {
        ITextComponent line = new TranslationTextComponent("chat.type.text", player.func_200200_C_(), message);
        ServerChatEvent event = new ServerChatEvent(player, message, line);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        for (ServerPlayerEntity p : world.getPlayers()) p.func_146105_b(event.getComponent(), false);
    }

    public void tick() { world.tick(); }
}
