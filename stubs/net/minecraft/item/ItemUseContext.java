// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A player using the item in a hand on a block. */
public class ItemUseContext {
    private final PlayerEntity player;
    private final Hand hand;
    private final BlockPos pos;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public PlayerEntity func_195999_j() { return player; }

    public World func_195991_k() { return player.func_130014_f_(); }

    public BlockPos func_195995_a() { return pos; }

    public ItemStack func_195996_i() { return player.func_184586_b(hand); }

    public Hand func_221531_n() { return hand; }
}
