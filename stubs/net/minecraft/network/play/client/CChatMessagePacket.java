// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.network.play.client;

import net.minecraft.network.IPacket;
import net.minecraft.network.play.ServerPlayNetHandler;

/** A chat line from the client; at most 256 characters. */
public class CChatMessagePacket implements IPacket<ServerPlayNetHandler> {
    private final String message;

    public CChatMessagePacket(String message) { this.message = message.length() > 256 ? message.substring(0, 256) : message; }

    public String getMessage() { return message; }

    @Override
    public void processPacket(ServerPlayNetHandler handler) { handler.processChatMessage(this); }
}
