/*
 * Sets the caster, nearby entities or one traced entity burning for a time taken from duration,
 * with no power term in any cost. Each shape's branch runs only when useMagic, given the cost and
 * the shape test, returns true, and failCast follows the loop.
 */
package pelmetra.zettaimagic.mod.spells.list.flame;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.MagicZone;
import pelmetra.zettaimagic.api.utils.Raytrace;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.spells.Spell;

/**
 * Approximate cost in cacodaemons: <b>0.6 * duration</b><br>
 * <hr>
 * Duration affects Fire Burning Duration
 * 
 */

public class Spark extends Spell {

	public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes)
	{
		if(!Spell.canCast(player, 0))
			return;
		
		ItemStack catalyst = Selestia.getAnyCatalyst(player);
		
		for(SpellShape sh : shapes)
		{
			// The self cast credits no talent; duration 5 costs (int)3.0 = 3 and passes 5 to
			// func_70015_d.
			if(useMagic(player, (int)(0.6 * spell.duration()), sh.equals(SpellShape.SELF)))
			{		
				player.func_70015_d((int)(1F * spell.duration()));
			}
			if(useMagic(player, (int)(1.4 * spell.duration() * spell.range()), sh.equals(SpellShape.AOE)))
			{
				// Radius is 2 * range, and talent is credited even when no entity passes the
				// checks below.
				List<Entity> list = MagicZone.create(player, spell.range() * 2.0D);
				for(Entity entity : list)
				{
					if(entity.func_230279_az_() || !entity.func_70075_an()) continue;
					entity.func_70015_d((int)(1F * spell.duration()));
				}
				Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.range(), spell.duration()));
			}
			if(useMagic(player, (int)(0.6 * spell.range() * spell.duration()), sh.equals(SpellShape.RAY)))
			{
				Entity entity = Raytrace.getEntityTraced(player, e -> e != player, 3.0D * spell.range());
				if(entity != null)
				{
					entity.func_70015_d((int) (1F * spell.duration()));
					// Talent uses range and duration, the same pair as the area branch.
					Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.range(), spell.duration()));
				}
			}
		}
		
		failCast(player, shapes, spell);
	}
}
