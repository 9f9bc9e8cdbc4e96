/*
 * Applies the potion effect described above to the caster, to living entities around the caster or
 * to one traced living entity, with amplifier from power and length from duration. cast checks
 * canCast, fetches one catalyst for all talent credit, then handles each shape in turn. A branch
 * runs only when useMagic, given that branch's cost and shape test, returns true. failCast follows
 * the loop once canCast has passed.
 */
package pelmetra.zettaimagic.mod.spells.list.materia;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Alchemy;
import pelmetra.zettaimagic.api.utils.MagicZone;
import pelmetra.zettaimagic.api.utils.Raytrace;
import pelmetra.zettaimagic.api.utils.Solver;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.spells.Spell;

/**
 * Approximate cost in cacodaemons: <b>1.4 * power * duration</b><br>
 * <hr>
 * Power affects Invisibility Amplifier<br>
 * Duration affects Invisibility Duration
 * 
 */

public class Invisibility extends Spell {

	public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) 
	{	
		if(!canCast(player, 2)) return;
		
		ItemStack catalyst = Selestia.getAnyCatalyst(player);
		
		for(SpellShape sh : shapes)
		{
			if(useMagic(player, (int)(1.4 * spell.power() * spell.duration()), sh.equals(SpellShape.SELF)))
			{
				// Length is the inherited duration times spell.duration(), converted by
				// Solver.asTicks; the amplifier is power rounded, so 1.5 gives 2.
				Alchemy.apply(player, Effects.field_76441_p, Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));	
				Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration()));
			}
			// The area cost also multiplies by range: power 1, duration 2 and range 3 cost
			// (int)8.4 = 8.
			if(useMagic(player, (int)(1.4 * spell.power() * spell.duration() * spell.range()), sh.equals(SpellShape.AOE)))
			{
				// Radius is 2.25 * range; talent is credited only when at least one entity was
				// found.
				List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5D * (spell.range() * 1.5D));
				for(LivingEntity entity : list)		
					Alchemy.apply(entity, Effects.field_76441_p, Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
				if(!list.isEmpty())
					Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration(), spell.range()));
			}
			if(useMagic(player, (int)(1.4 * spell.range() * spell.power() * spell.duration()), sh.equals(SpellShape.RAY)))
			{
				// Excludes the caster and reaches 3 * range; the instanceof check also rejects a
				// null result.
				Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0D * spell.range());	
				if(entity instanceof LivingEntity)
				{
					Alchemy.apply((LivingEntity)entity, Effects.field_76441_p, Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
					Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration(), spell.range()));
				}
			}
		}
		
		failCast(player, shapes, spell);
	}
}
