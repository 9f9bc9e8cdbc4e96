/*
 * Converts one Items.field_151069_bo from the inventory into one Items.field_151062_by for a
 * random experience cost from Solver.randInt(7, 12), and raises catalyst talent by 1, but only
 * when the shapes include SELF.
 */
package pelmetra.zettaimagic.mod.spells.list.arcana;

import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.InventoryManager;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.spells.Spell;

public class ExperienceBottling extends Spell {
	public static void cast(World world, ServerPlayerEntity player, SpellProperties prop, List<String> msg, List<SpellShape> shapes) {
		if (!canCast(player, 0)) {
			return;
		}
		ItemStack catalyst = Selestia.getAnyCatalyst(player);
		ItemStack stack = InventoryManager.getMaterial(player, Items.field_151069_bo);
		 
		if (stack == null) {
			return;
		}
		 
		// Without SELF, useMagic returns false, so nothing is spent or consumed; failCast below
		// runs in both cases.
		if (useMagic(player, Solver.randInt(7, 12), shapes.contains(SpellShape.SELF))) {
    		stack.func_190918_g(1);
    		player.func_191521_c(Items.field_151062_by.func_190903_i());
    		Selestia.addTalent(catalyst, 1);
    	}
    	
		failCast(player, shapes, prop);
	}
}
