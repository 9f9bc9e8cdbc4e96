/*
 * Applies two effects together, Effects.field_76439_r and ZettaiEffects.VISION_OF_DARKNESS, to the
 * caster, to living entities around the caster or to one traced living entity. cast checks
 * canCast, fetches one catalyst for all talent credit, then handles each requested shape in turn.
 * A branch runs only when useMagic, given that branch's cost and shape test, returns true.
 * failCast follows the loop whenever canCast passed.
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
import pelmetra.zettaimagic.mod.registers.ZettaiEffects;
import pelmetra.zettaimagic.mod.spells.Spell;

/**
 * Approximate cost in cacodaemons: <b>1.4 * power * duration</b><br>
 * <hr>
 * Power affects Night Vision Amplifier<br>
 * Duration affects Night Vision Duration
 * 
 */

public class NightVision extends Spell {
	
	public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) 
	{	
		if(!canCast(player, 1)) return;
		
		ItemStack catalyst = Selestia.getAnyCatalyst(player);
		
		for(SpellShape sh : shapes)
		{
			// Power 1.5 and duration 2 cost (int)4.2 = 4 and give amplifier Math.round(1.5) = 2 to
			// both effects.
			if(useMagic(player, (int)(1.4D * spell.power() * spell.duration()), sh.equals(SpellShape.SELF)))
			{
				Alchemy.apply(player, Effects.field_76439_r, Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
				// Both effects get the same tick length, built from the inherited duration times
				// spell.duration(), and the same amplifier.
				Alchemy.apply(player, ZettaiEffects.VISION_OF_DARKNESS.get(), Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
				Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration()));
			}
			// The area cost also multiplies by range, so range 3 on the numbers above costs
			// (int)12.6 = 12.
			if(useMagic(player, (int)(1.4D * spell.power() * spell.duration() * spell.range()), sh.equals(SpellShape.AOE)))
			{
				// Radius is 2.25 * range; talent is credited only when the zone held at least one
				// living entity.
				List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5D * (spell.range() * 1.5D));
				for(LivingEntity entity : list)
				{
					Alchemy.apply(entity, Effects.field_76439_r, Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
					Alchemy.apply(entity, ZettaiEffects.VISION_OF_DARKNESS.get(), Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
				}
				if(!list.isEmpty())
					Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration(), spell.range()));
			}
			if(useMagic(player, (int)(1.4D * spell.range() * spell.power() * spell.duration()), sh.equals(SpellShape.RAY)))
			{
				// Excludes the caster and reaches 3 * range; the instanceof check also rejects a
				// null result.
				Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0D * spell.range());	
				if(entity instanceof LivingEntity)
				{
					Alchemy.apply((LivingEntity)entity, Effects.field_76439_r, Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
					Alchemy.apply((LivingEntity)entity, ZettaiEffects.VISION_OF_DARKNESS.get(), Solver.asTicks(duration * spell.duration()), (int) Math.round(spell.power()));
					Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration(), spell.range()));
				}
			}
		}
		
		failCast(player, shapes, spell);
	}
}
