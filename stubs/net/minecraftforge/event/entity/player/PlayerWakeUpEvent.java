// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerWakeUpEvent extends PlayerEvent {
    private final boolean wakeImmediately;
    private final boolean updateWorld;

    public PlayerWakeUpEvent(PlayerEntity player, boolean wakeImmediately, boolean updateWorld) {
        super(player);
        this.wakeImmediately = wakeImmediately;
        this.updateWorld = updateWorld;
    }

    /** True when the player left the bed at once instead of sleeping the night through. */
    public boolean wakeImmediately() { return wakeImmediately; }

    public boolean updateWorld() { return updateWorld; }
}
