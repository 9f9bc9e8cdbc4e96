// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the client when the player sends a typed line; cancelling keeps it unsent. */
public class ClientChatEvent extends Event {
    private final String message;

    public ClientChatEvent(String message) { this.message = message; }

    public String getMessage() { return message; }

    public String getOriginalMessage() { return message; }
}
