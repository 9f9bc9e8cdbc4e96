// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayNetHandler connection;

    public ServerPlayerEntity(ServerWorld world, String name) { super(world, name); }

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }

    /** What the server tells the player reaches the player's own client too. */
    @Override
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        super.func_146105_b(message, actionBar);
        if (connection != null && connection.client != null) connection.client.func_146105_b(message, actionBar);
    }

    /** The player's own client is told of the attack first, as its view of the player is hit. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (connection != null && connection.client != null) connection.client.func_70097_a(source, amount);
        return super.func_70097_a(source, amount);
    }

    /** Posts BreakEvent; unless it is cancelled the block turns to air. The stand-in has no loot of its own. */
    public boolean harvestBlock(BlockPos pos) {
        BlockState state = field_70170_p.func_180495_p(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(field_70170_p, pos, state, this))) return false;
        field_70170_p.setBlockState(pos, Blocks.AIR.getDefaultState());
        return true;
    }
}
