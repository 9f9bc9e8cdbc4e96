/*
 * Casts a spell that applies Effects.field_76424_c to the caster, to living entities in a zone, or
 * to a traced living target. It also has a fourth, RUNE branch that works on the catalyst itself.
 * Each shape entry is tried against all four branches, each gated by useMagic with a cost and the
 * shape match. The catalyst is looked up once and used both for talent and by the RUNE branch.
 * Effect and talent branches that run after RUNE in the same or a later entry still pass that same
 * catalyst reference.
 */
package pelmetra.zettaimagic.mod.spells.list.wind;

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

public class SpeedOWinds extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        // A canCast level of 0 is passed; a refusal skips everything below.
        if (!canCast(player, 0)) return;

        ItemStack catalyst = Selestia.getAnyCatalyst(player);
        // Four useMagic calls are made per entry, one for each branch.
        for (SpellShape shape : shapes) {

            // Example: power 2, duration 3 gives 12.
            if (useMagic(player, (int)(2 * spell.power() * spell.duration()),
                    shape.equals(SpellShape.SELF))) {
                // The asTicks input is 6 times the duration, so 18 for duration 3. The amplifier
                // is round(power).
                Alchemy.apply(player, Effects.field_76424_c, Solver.asTicks(6 * spell.duration()), (int)Math.round(spell.power()));
                Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.duration()));
            }

            // With range 2, the example costs 24.
            if (useMagic(player, (int)(2 * spell.power() * spell.duration() * spell.range()),
                    shape.equals(SpellShape.AOE))) {

                // The radius is 2.25 times the range.
                List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5 * (spell.range() * 1.5));

                for (LivingEntity entity : list)
                    Alchemy.apply(entity, Effects.field_76424_c, Solver.asTicks(6 * spell.duration()), (int)Math.round(spell.power()));

                // Credited once, and only when the zone held a living entity.
                if (!list.isEmpty())
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
            }

            // With the same values, the cost is 1.2 * 24 = 28.8, truncated to 28.
            if (useMagic(player, (int)(1.2 * spell.range() * spell.power() * spell.duration()),
                    shape.equals(SpellShape.RAY))) {

                // The trace reaches three times the range and excludes the caster; null is
                // rejected by instanceof.
                Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0 * spell.range());

                if (entity instanceof LivingEntity) {
                    Alchemy.apply((LivingEntity) entity, Effects.field_76424_c, Solver.asTicks(6 * spell.duration()), (int)Math.round(spell.power()));
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
                }
            }
            // Rune shape drops the catalyst item
            if (useMagic(player, 1, shape.equals(SpellShape.RUNE)) && catalyst != null) {
                // The && evaluates useMagic first, so the fixed cost of 1 goes to useMagic for a
                // RUNE entry even when catalyst is null; the null test only guards these two
                // calls.
                player.func_146097_a(catalyst.func_77946_l(), true, true);
                catalyst.func_190918_g(catalyst.func_190916_E());
            }
        }

        // Called after all entries, RUNE included.
        failCast(player, shapes, spell);
    }
}
