// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.event;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the server for each chat line a player sends; cancelling keeps it from the others. */
public class ServerChatEvent extends Event {
    private final ServerPlayerEntity player;
    private final String message;
    private final ITextComponent component;

    public ServerChatEvent(ServerPlayerEntity player, String message, ITextComponent component) {
        this.player = player;
        this.message = message;
        this.component = component;
    }

    public ServerPlayerEntity getPlayer() { return player; }

    public String getMessage() { return message; }

    public ITextComponent getComponent() { return component; }
}
