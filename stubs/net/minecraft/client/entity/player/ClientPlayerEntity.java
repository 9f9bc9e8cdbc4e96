// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client.entity.player;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.client.CChatMessagePacket;

/** The player as the client has it: a copy of the server player, kept up by the server. */
public class ClientPlayerEntity extends PlayerEntity {
    public ClientPlayerEntity(ClientWorld world, String name) { super(world, name); }

    public void sendChatMessage(String message) { field_70170_p.func_184135_a(new CChatMessagePacket(message)); }
}
