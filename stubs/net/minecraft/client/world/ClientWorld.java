// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.network.IPacket;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

/** The client's world: it draws particles, plays sounds and sends packets to the server. */
public class ClientWorld extends net.minecraft.world.World {
    private final ServerPlayNetHandler connection;
    private final List<SoundEvent> playedSounds = new ArrayList<>();
    private final Map<Entity, LivingEntity> views = new WeakHashMap<>();

    public ClientWorld(ServerPlayNetHandler connection) {
        super(true, new RecipeManager());
        this.connection = connection;
    }

    /** The client shows the server's blocks, as the server sends them. */
    @Override
    public BlockState func_180495_p(BlockPos pos) { return connection.player.func_71121_q().func_180495_p(pos); }

    @Override
    public void func_195594_a(IParticleData data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Minecraft.func_71410_x().field_71452_i.addParticle(this, data, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    @Override
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        playedSounds.add(sound);
    }

    /** The sounds played so far, oldest first. */
    public List<SoundEvent> getPlayedSounds() { return playedSounds; }

    @SuppressWarnings("unchecked")
    @Override
    public void func_184135_a(IPacket<?> packet) { ((IPacket<ServerPlayNetHandler>) packet).processPacket(connection); }

    /** The client's view of another living entity of the server, at its place. */
    public LivingEntity viewOf(Entity entity) {
        LivingEntity view = views.computeIfAbsent(entity, e -> new MobEntity(this));
        view.setPosition(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
        return view;
    }
}
