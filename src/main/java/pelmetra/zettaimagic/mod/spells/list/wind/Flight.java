/*
 * Casts a spell that applies ZettaiEffects.FLIGHT_SIMULATION to the caster, to living entities
 * within a zone, or to a single traced living entity. The effect length starts from the inherited
 * duration field, scaled by the spell's duration. Each shape entry runs through the SELF, AOE and
 * RAY branches, each gated by useMagic. Talent is credited to the catalyst retrieved once before
 * the loop. failCast runs after every shape.
 */
package pelmetra.zettaimagic.mod.spells.list.wind;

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

public class Flight extends Spell {
    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        // Uses canCast level 3; a refusal ends the cast before any cost or effect is handled.
        if (!canCast(player, 3)) return;

        // A single catalyst stack gathers the talent from all shapes.
        ItemStack catalyst = Selestia.getAnyCatalyst(player);

        // The three useMagic calls are made for every entry, and duplicate shapes apply their
        // branch again.
        for (SpellShape shape : shapes) {

            // Example: power 1.5, duration 2 gives 2 * 3 = 6.
            if (useMagic(player, (int)(2 * spell.power() * spell.duration()),
                    shape.equals(SpellShape.SELF))) {
                // The length is the inherited duration times spell.duration() before asTicks. The
                // amplifier is the rounded power, so 1.5 rounds to 2.
                Alchemy.apply(player, ZettaiEffects.FLIGHT_SIMULATION.get(), Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power()));
                Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.duration()));
            }

            // With range 3, the example costs 18.
            if (useMagic(player, (int)(2 * spell.power() * spell.duration() * spell.range()),
                    shape.equals(SpellShape.AOE))) {

                // The radius is 2.25 times the range, so range 3 covers 6.75.
                List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5 * (spell.range() * 1.5));

                for (LivingEntity entity : list)
                    Alchemy.apply(entity, ZettaiEffects.FLIGHT_SIMULATION.get(), Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power()));

                // Credited once per AOE cast, and only when at least one living entity was found.
                if (!list.isEmpty())
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
            }

            // With the same values, the cost is 1.2 * 18 = 21.6, truncated to 21.
            if (useMagic(player, (int)(1.2 * spell.range() * spell.power() * spell.duration()),
                    shape.equals(SpellShape.RAY))) {

                // The trace reaches three times the range and skips the caster; a null result is
                // filtered by instanceof.
                Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0 * spell.range());

                if (entity instanceof LivingEntity) {
                    Alchemy.apply((LivingEntity) entity, ZettaiEffects.FLIGHT_SIMULATION.get(), Solver.asTicks(duration * spell.duration()), (int)Math.round(spell.power()));
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
                }
            }
        }

        // Always called once the loop completes.
        failCast(player, shapes, spell);
    }
}
