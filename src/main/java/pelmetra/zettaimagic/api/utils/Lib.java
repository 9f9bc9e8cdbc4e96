package pelmetra.zettaimagic.api.utils;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class Lib {

    /**
     * False for null, so a damage source without a true source is no player.
     */
    public static boolean isPlayer(@Nullable Entity entity) {
        return entity instanceof PlayerEntity;
    }

    public static boolean isClient(World world) {
        return world.func_201670_d();
    }
}
