/*
 * Casts a spell that applies Effects.field_76427_o to the caster, to nearby living entities, or to
 * a traced living target. Each entry in shapes is tried against the SELF, AOE and RAY branches.
 * Each branch is gated by useMagic with a cost and the shape match. Talent goes to the catalyst
 * found once before the loop. This spell uses the same cost factor, 1.4, for all three shapes, and
 * its amplifier is the rounded power itself.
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

public class WaterInfusion extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        // Requires canCast with level 2; on refusal nothing else in the method runs, failCast
        // included.
        if (!canCast(player, 2)) return;

        ItemStack catalyst = Selestia.getAnyCatalyst(player);

        // Every entry is tested by all three useMagic calls in order, so duplicates in shapes
        // apply the matching branch again.
        for (SpellShape shape : shapes) {

            // Example: power 2, duration 2 gives 1.4 * 4 = 5.6, truncated to 5.
            if (useMagic(player, (int)(1.4 * spell.power() * spell.duration()),
                    shape.equals(SpellShape.SELF))) {
                // The amplifier is Math.round(power) with no offset, so power 1 gives 1 and power
                // 2.4 gives 2.
                Alchemy.apply(player, Effects.field_76427_o, Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power()));
                Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.duration()));
            }

            // The range joins the product, so with range 3 the example above costs 16.8, which
            // truncates to 16.
            if (useMagic(player, (int)(1.4 * spell.power() * spell.duration() * spell.range()),
                    shape.equals(SpellShape.AOE))) {

                // The radius is 2.25 times the range.
                List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5 * (spell.range() * 1.5));

                for (LivingEntity entity : list)
                    Alchemy.apply(entity, Effects.field_76427_o, Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power()));

                // A single talent credit per AOE cast, skipped when no living entity was found.
                if (!list.isEmpty())
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
            }

            if (useMagic(player, (int)(1.4 * spell.range() * spell.power() * spell.duration()),
                    shape.equals(SpellShape.RAY))) {

                // The trace reaches three times the range and skips the caster; a null result
                // fails the instanceof check below.
                Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0 * spell.range());

                if (entity instanceof LivingEntity) {
                    Alchemy.apply((LivingEntity) entity, Effects.field_76427_o, Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power()));
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
                }
            }
        }

        // Always reached after the loop once canCast has passed.
        failCast(player, shapes, spell);
    }
}
