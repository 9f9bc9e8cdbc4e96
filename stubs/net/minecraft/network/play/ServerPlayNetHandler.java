// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.network.play;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.server.MinecraftServer;

/** The server's end of a player's connection; client is the player's own client, null for others. */
public class ServerPlayNetHandler {
    private final MinecraftServer server;
    public final ServerPlayerEntity player;
    @Nullable
    public ClientPlayerEntity client;

    public ServerPlayNetHandler(MinecraftServer server, ServerPlayerEntity player) {
        this.server = server;
        this.player = player;
    }

    public void processChatMessage(CChatMessagePacket packet) { server.handleChat(player, packet.getMessage().trim()); }
}
