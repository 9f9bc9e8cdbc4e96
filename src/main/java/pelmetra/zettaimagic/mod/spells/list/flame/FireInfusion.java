/*
 * Grants the potion effect described above to the caster, to living entities around the caster or
 * to one traced living entity, and can turn a catalyst stack with a furnace recipe into burnt
 * pieces. cast checks canCast once, fetches one catalyst, then walks every requested shape. Each
 * branch hands its cost and its shape test to useMagic and only runs when useMagic returns true.
 * Talent is credited to the same catalyst stack that the rune branch later shrinks, and failCast
 * follows the loop on every path past canCast.
 */
package pelmetra.zettaimagic.mod.spells.list.flame;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Alchemy;
import pelmetra.zettaimagic.api.utils.MagicZone;
import pelmetra.zettaimagic.api.utils.Raytrace;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;
import pelmetra.zettaimagic.mod.spells.Spell;

/**
 * Approximate cost in cacodaemons: <b>1.4 * power * duration</b><br>
 * <hr>
 * Power affects Fire Resistance Amplifier<br>
 * Duration affects Fire Resistance Duration
 *
 */

public class FireInfusion extends Spell {

	public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes)
	{
		if(!Spell.canCast(player, 2))
			return;
		
		// Fetched once before the loop, so every shape in this cast credits and consumes the same
		// stack; it may be null, which only the rune branch checks.
		ItemStack catalyst = Selestia.getAnyCatalyst(player);
		
		for(SpellShape sh : shapes)
		{
			// Costs are truncated by the int cast: power 1.5 and duration 2 give 1.4*1.5*2 = 4.2,
			// charged as 4, while the amplifier Math.round(1.5) is 2.
			if(useMagic(player, (int)(1.4 * spell.power() * spell.duration()), sh.equals(SpellShape.SELF)))
			{
				Alchemy.apply(player, Effects.field_76426_n, Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
				Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration()));
			}
			if(useMagic(player, (int)(2F * spell.power() * spell.duration() * spell.range()), sh.equals(SpellShape.AOE)))
			{
				// Radius is 2.25 * range, e.g. 4.5 at range 2.
				List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5D * (spell.range() * 1.5D));
				for(LivingEntity entity : list)
					Alchemy.apply(entity, Effects.field_76426_n, Solver.asTicks(duration * spell.duration()), (int) (spell.power() - 1));
				// Talent is credited only when the zone held at least one living entity.
				if(!list.isEmpty())
					Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration(), spell.range()));
			}
			if(useMagic(player, (int)(1.4 * spell.range() * spell.power() * spell.duration()), sh.equals(SpellShape.RAY)))
			{
				// The filter keeps the caster from targeting itself; the trace reaches 3 * range.
				Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0D * spell.range());	
				if(entity instanceof LivingEntity)
				{
					Alchemy.apply((LivingEntity)entity, Effects.field_76426_n, Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
					Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration(), spell.range()));
				}
			}
			if(useMagic(player, (int)(1.4 * spell.power()), sh.equals(SpellShape.RUNE)))
			{	
				if(catalyst != null)
				{
					List<Item> items = Lists.newArrayList();
					// One entry per item in the stack, built before any shrinking, so the loop
					// below runs for the original count even while the stack shrinks.
					for(int i = 0; i < catalyst.func_190916_E(); i++) items.add(catalyst.func_77973_b());
					for(Item item : items)
					{
						Optional<FurnaceRecipe> optional = world.func_199532_z().func_215371_a(IRecipeType.field_222150_b, new Inventory(item.func_190903_i()), world);
						// useMagic(player, 1) runs for each entry before the recipe test, and
						// every entry looks up the same item, so all get the same answer; a stack
						// of 3 with a furnace result loses all 3 for 3 burnt pieces when each
						// charge succeeds.
						if(useMagic(player, 1))
							if(optional.isPresent() && !optional.get().func_77571_b().func_77946_l().func_190926_b())
							{
								catalyst.func_190918_g(1);
								player.func_191521_c(ZettaiItems.BURNT_PIECES.get().func_190903_i());
							}
					}
				}
			}
		}
		
		failCast(player, shapes, spell);
	}
}
