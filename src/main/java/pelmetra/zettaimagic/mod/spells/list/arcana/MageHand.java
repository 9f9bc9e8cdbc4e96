/*
 * Applies the MAGIC_HAND effect to the caster, to living entities around the caster, or to the
 * entity the caster looks at, depending on the requested shapes. Each shape in the list is tested
 * against SELF, AOE and RAY in turn, and useMagic's state flag lets only the matching branch spend
 * experience, each at its own cost. A shape listed twice is cast twice. Effect length is duration
 * × prop.duration() and the fourth argument is power rounded. Talent is added after each
 * successful application, and failCast runs once after the loop.
 */
package pelmetra.zettaimagic.mod.spells.list.arcana;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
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

public class MageHand extends Spell {
	public static void cast(World world, ServerPlayerEntity player, SpellProperties prop, List<String> msg, List<SpellShape> shapes) {
	
		if (!canCast(player, 0)) {
			return;
		}
		ItemStack catalyst = Selestia.getAnyCatalyst(player);
		
		for (SpellShape sh: shapes) {
			if (useMagic(player, 
					calcPropertyAddition(1.4, prop.power(), prop.duration()), sh.equals(SpellShape.SELF))) {
				Alchemy.apply(player, ZettaiEffects.MAGIC_HAND.get(), Solver.asTicks(duration * prop.duration()), (int) Math.round(prop.power()));
				Selestia.addTalent(catalyst, calcTalentAddition(prop.power(), prop.duration()));
			}
			
			if (useMagic(player, 
					calcPropertyAddition(1.4, prop.power(), prop.duration(), prop.range()), sh.equals(SpellShape.AOE))) {
				// Radius is 2.25 × range, so range 2 searches 4.5. Experience is spent even when
				// nobody is found, but talent is added only when the list is nonempty.
				List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5D * (prop.range()*1.5D));
				for (LivingEntity target : list) {
					Alchemy.apply(target, ZettaiEffects.MAGIC_HAND.get(), Solver.asTicks(duration * prop.duration()), (int) Math.round(prop.power()));
				}
				if (!list.isEmpty()) {
					Selestia.addTalent(catalyst, calcTalentAddition(prop));
				}
			}
			
			if (useMagic(player, 
					(int)(1.4D * prop.range() * prop.power() * prop.duration()), sh.equals(SpellShape.RAY))) {
				// Reach is 3 × range and the predicate leaves out the caster; a miss still costs
				// experience but adds no talent.
				Entity target = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0 * prop.range());
				if (target instanceof LivingEntity) {
					Alchemy.apply((LivingEntity) target, ZettaiEffects.MAGIC_HAND.get(), Solver.asTicks(duration * prop.duration()), (int) Math.round(prop.power()));
					Selestia.addTalent(catalyst, calcTalentAddition(prop));
				}
			}
		}
		
		failCast(player, shapes, prop);
	}
}
