package pelmetra.zettaimagic.api.events;

import net.minecraftforge.eventbus.api.Event;

/**
 * Base of the mod's event handler classes.
 */
public class EventsBase {

    /**
     * Stops the event, so that the game drops what it would do next (a chat line is not sent, a
     * block is not used).
     */
    public static void cancel(Event event) {
        event.setCanceled(true);
    }
}
