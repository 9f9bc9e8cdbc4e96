// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.world.server;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.world.World;

public class ServerWorld extends World {
    public ServerWorld() { super(false, new RecipeManager()); }

    public List<ServerPlayerEntity> getPlayers() {
        return getEntities().stream().filter(e -> e instanceof ServerPlayerEntity).map(e -> (ServerPlayerEntity) e).collect(Collectors.toList());
    }

    /** When every player has slept long enough, the night passes and they wake. */
    @Override
    public void tick() {
        super.tick();
        List<ServerPlayerEntity> players = getPlayers();
        if (!players.isEmpty() && players.stream().allMatch(ServerPlayerEntity::isPlayerFullyAsleep)) {
            setDayTime((getDayTime() / 24000 + 1) * 24000);
            for (ServerPlayerEntity player : players) player.stopSleepInBed(false, false);
        }
    }
}
