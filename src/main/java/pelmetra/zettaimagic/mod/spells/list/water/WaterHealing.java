/*
 * Casts a spell that applies Effects.field_76428_l to the caster, to living entities around it, or
 * to one living entity it aims at. After canCast passes, each entry in shapes is tried against the
 * SELF, AOE and RAY branches in turn. A branch runs only when useMagic, given a cost and whether
 * the shape matches, returns true. A branch that reaches a target credits talent to the catalyst,
 * which is looked up once before the loop. failCast receives the whole shape list after the loop.
 */
package pelmetra.zettaimagic.mod.spells.list.water;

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

public class WaterHealing extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        // When canCast refuses, the method returns before the catalyst lookup and before failCast,
        // so no cost, effect or talent is handled here.
        if (!canCast(player, 1)) return;

        // Looked up once and shared by every branch and every shape, so talent from several shapes
        // lands on the same stack.
        ItemStack catalyst = Selestia.getAnyCatalyst(player);

        // Each entry goes through all three useMagic calls, though at most one can match; a shape
        // listed twice runs its branch twice.
        for (SpellShape shape : shapes) {

            // The cost truncates toward zero: power 2 and duration 3 give 1.3 * 6 = 7.8, so 7.
            if (useMagic(player, (int)(1.3 * spell.power() * spell.duration()),
                    shape.equals(SpellShape.SELF))) {
                // The amplifier is power minus one, rounded, so power 1 gives 0 and power 2.5
                // gives round(1.5) = 2. The tick count starts from the inherited duration field
                // times spell.duration().
                Alchemy.apply(player, Effects.field_76428_l, Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power() - 1));
                Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.duration()));
            }

            if (useMagic(player, (int)(1.6 * spell.power() * spell.duration() * spell.range()),
                    shape.equals(SpellShape.AOE))) {

                // The radius is 1.5 * 1.5 * range, so range 2 gives 4.5 blocks around the caster.
                List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5 * (spell.range() * 1.5));

                for (LivingEntity entity : list)
                    Alchemy.apply(entity, Effects.field_76428_l, Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power() - 1));

                // Talent is credited once per AOE cast, not per entity, and not at all when the
                // zone was empty.
                if (!list.isEmpty())
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
            }

            if (useMagic(player, (int)(1.2 * spell.range() * spell.power() * spell.duration()),
                    shape.equals(SpellShape.RAY))) {

                // The reach is three times the range, and the filter leaves out the caster. The
                // instanceof test below also rejects a null result when nothing is hit.
                Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0 * spell.range());

                if (entity instanceof LivingEntity) {
                    Alchemy.apply((LivingEntity) entity, Effects.field_76428_l, Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power() - 1));
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
                }
            }
        }

        // Called after the loop whether or not any branch took effect.
        failCast(player, shapes, spell);
    }
}
