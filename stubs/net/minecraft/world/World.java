// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.network.IPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * A flat world: stone below y = 64 and air above, unless a block is set. Daylight reaches what
 * sees the sky: 15 by day, 4 at night; the rest is dark.
 */
public abstract class World {
    public static final int GROUND = 64;

    private final boolean isRemote;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RecipeManager recipes;
    private long dayTime = 1000;

    protected World(boolean isRemote, RecipeManager recipes) {
        this.isRemote = isRemote;
        this.recipes = recipes;
    }

    public boolean func_201670_d() { return isRemote; }

    public RecipeManager func_199532_z() { return recipes; }

    // Entities

    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return entities; }

    /** The entities of the class, still in the world, whose boxes meet the box and pass the filter. */
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isAlive() || !type.isInstance(entity) || !entity.func_174813_aQ().intersects(box)) continue;
            T t = type.cast(entity);
            if (filter == null || filter.test(t)) found.add(t);
        }
        return found;
    }

    public void tick() {
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) if (entity.isAlive()) entity.tick();
        entities.removeIf(e -> !e.isAlive() && !(e instanceof net.minecraft.entity.player.PlayerEntity));
    }

    // Blocks and light

    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.func_177956_o() < GROUND ? Blocks.field_150348_b : Blocks.AIR).getDefaultState();
    }

    public void setBlockState(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public boolean isSolid(BlockPos pos) { return func_180495_p(pos).func_177230_c() != Blocks.AIR; }

    /** Nothing but air above. */
    public boolean func_226660_f_(BlockPos pos) {
        for (int y = pos.func_177956_o() + 1; y < 256; y++) if (isSolid(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) return false;
        return true;
    }

    public long getDayTime() { return dayTime; }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    /** From dusk (13000) to dawn (23000) of each 24000-tick day. */
    public boolean func_226690_K_() {
        long time = dayTime % 24000;
        return time >= 13000 && time < 23000;
    }

    /** 0 to 15. */
    public int getLight(BlockPos pos) { return func_226660_f_(pos) ? (func_226690_K_() ? 4 : 15) : 0; }

    // What only the client draws, plays or sends; the server does nothing with it.

    public void func_195594_a(IParticleData data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
    }

    public void func_184135_a(IPacket<?> packet) {
    }
}
