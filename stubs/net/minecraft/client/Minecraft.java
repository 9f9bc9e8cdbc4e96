// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

import top.theillusivec4.curios.common.CuriosHelper;

/**
 * The client, playing single player: a server and its world in the same process, the local
 * player on each side. What the player does runs on the client first, then on the server; then
 * the server's state of the player reaches the client.
 */
public class Minecraft {
    private static Minecraft instance;
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public final ParticleManager field_71452_i = new ParticleManager();
    private MinecraftServer server;
    private ServerPlayerEntity serverPlayer;

    public static Minecraft func_71410_x() { return instance; }

    /** Made by the loader, before the client set-up events. */
    public static void createClient() { instance = new Minecraft(); }

    /** Loads the mods (once a process) and starts a new world with a survival player of that name. */
    public static Minecraft startSinglePlayer(String playerName) {
        ModLoader.loadMods();
        Minecraft mc = instance;
        mc.server = new MinecraftServer();
        mc.serverPlayer = mc.server.addPlayer(playerName);
        mc.field_71441_e = new ClientWorld(mc.serverPlayer.connection);
        mc.field_71439_g = new ClientPlayerEntity(mc.field_71441_e, playerName);
        mc.field_71441_e.func_217376_c(mc.field_71439_g);
        mc.serverPlayer.connection.client = mc.field_71439_g;
        mc.field_71452_i.clearEffects();
        mc.sync();
        return mc;
    }

    public MinecraftServer getServer() { return server; }

    /** The local player as the server has it. */
    public ServerPlayerEntity getServerPlayer() { return serverPlayer; }

    /** A typed chat line: ClientChatEvent, then, unless cancelled, the line goes to the server. */
    public void chat(String line) {
        ClientChatEvent event = new ClientChatEvent(line);
        if (!MinecraftForge.EVENT_BUS.post(event) && !event.getMessage().isEmpty()) field_71439_g.sendChatMessage(event.getMessage());
        sync();
    }

    /** A right click in the air with the item in the hand. */
    public void useItem(Hand hand) {
        useItem(field_71439_g, field_71441_e, hand);
        useItem(serverPlayer, server.getWorld(), hand);
        sync();
    }

    /** Nothing while the item cools down; RightClickItem may stop the use. */
    private static void useItem(PlayerEntity player, World world, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (stack.func_190926_b() || player.func_184811_cZ().func_185141_a(stack.func_77973_b())) return;
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand))) return;
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
        if (result.getResult() != stack) player.func_184611_a(hand, result.getResult());
    }

    /** A right click on a block with the item in the hand. */
    public void useItemOnBlock(Hand hand, BlockPos pos) {
        useItemOnBlock(field_71439_g, hand, pos);
        useItemOnBlock(serverPlayer, hand, pos);
        sync();
    }

    /** RightClickBlock may stop the use; a block with a screen opens it unless the player sneaks; else the item is used on it. */
    private static void useItemOnBlock(PlayerEntity player, Hand hand, BlockPos pos) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos))) return;
        if (!player.func_225608_bj_() && player.func_130014_f_().func_180495_p(pos).func_177230_c().opensScreen()) return;
        ItemStack stack = player.func_184586_b(hand);
        if (!stack.func_190926_b() && !player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
            stack.func_77973_b().func_195939_a(new ItemUseContext(player, hand, pos));
    }

    /** The player hits the entity: the client's view of it, then the entity on the server. */
    public void attack(Entity target) {
        field_71439_g.attackTargetEntityWithCurrentItem(target == serverPlayer ? field_71439_g : field_71441_e.viewOf(target));
        serverPlayer.attackTargetEntityWithCurrentItem(target);
        sync();
    }

    public void setSneaking(boolean sneaking) {
        field_71439_g.setSneaking(sneaking);
        serverPlayer.setSneaking(sneaking);
    }

    /** The player breaks the block; the server decides. */
    public void breakBlock(BlockPos pos) {
        serverPlayer.harvestBlock(pos);
        sync();
    }

    /** One game tick: the client's world and particles, then the server's world. */
    public void tick() {
        field_71441_e.tick();
        field_71452_i.tick();
        server.tick();
        sync();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    /** The server's state of the player reaches the client, as after every action and tick. */
    public void sync() {
        field_71439_g.copyPlayerFrom(serverPlayer);
        CuriosHelper.copy(serverPlayer, field_71439_g);
    }
}
