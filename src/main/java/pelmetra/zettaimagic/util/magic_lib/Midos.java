/*
 * Entity helpers: Push launches an entity away from a block position, and getItemFromPlayer finds
 * a carried stack of a given item.
 */
package pelmetra.zettaimagic.util.magic_lib;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class Midos {
	
	public static void Push(Entity to_push, BlockPos from, double maxDist, float powerMultiplier) {
		double dist = from.func_185332_f(to_push.field_70165_t, to_push.field_70163_u, to_push.field_70161_v);
			// Entities farther than maxDist are left untouched.
			if (dist <= maxDist) {
				Vec3d vec3d = new Vec3d(from.func_177958_n(), from.func_177956_o(), from.func_177952_p());
				Vec3d motion = new Vec3d(0.0d, 0.25d, 0.0d);
				// Velocity is the offset from the block's corner plus a 0.25 upward lift, all
				// scaled by powerMultiplier, so farther entities fly faster. An entity at (2,64,0)
				// pushed from (0,64,0) with power 0.5 gets (1, 0.125, 0).
				Vec3d moved = (to_push.func_174791_d().func_178788_d(vec3d)).func_178787_e(motion).func_186678_a(powerMultiplier);
				to_push.func_70016_h(moved.field_72450_a, moved.field_72448_b, moved.field_72449_c);
		}
	}
	
	/**
	 * Searches the main inventory, then armour, then off-hand, and returns the first matching
	 * stack itself, not a copy. Returns null when nothing matches.
	 */
	public static ItemStack getItemFromPlayer(EntityPlayer player, Item item) {
		for (ItemStack itemstack : player.field_71071_by.field_70462_a) {
	        if (itemstack.func_77973_b() == item) {
	        	return itemstack;
	        }
	    }
		for (ItemStack itemstack : player.field_71071_by.field_70460_b) {
	        if (itemstack.func_77973_b() == item) {
	        	return itemstack;
	        }
	    }
		for (ItemStack itemstack : player.field_71071_by.field_184439_c) {
	        if (itemstack.func_77973_b() == item) {
	        	return itemstack;
	        }
	    }
		return null;
	}
}
