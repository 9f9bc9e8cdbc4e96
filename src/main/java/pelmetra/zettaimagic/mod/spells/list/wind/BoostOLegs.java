/*
 * Casts a spell on the caster, on living entities in a zone, or on one traced living entity.
 * Players and other non-mob targets get Effects.field_76430_j for 6 * duration ticks' worth of
 * input. The caster is always treated as a non-mob. Shapes are processed one entry at a time
 * through SELF, AOE and RAY, each gated by useMagic. A branch that reaches a target credits talent
 * to the catalyst looked up once before the loop. failCast runs after the loop.
 */
package pelmetra.zettaimagic.mod.spells.list.wind;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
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
 * Applies an effect to non-mob targets, but moves MobEntity targets with func_213293_j instead.
 */
public class BoostOLegs extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        // A canCast level of 0 is passed; a refusal skips the catalyst lookup, every branch and
        // failCast.
        if (!canCast(player, 0)) return;

        // The same stack collects talent from every shape in the list.
        ItemStack catalyst = Selestia.getAnyCatalyst(player);
        for (SpellShape shape : shapes) {

            // Example: power 2, duration 1.5 gives 2 * 3 = 6.
            if (useMagic(player, (int)(2 * spell.power() * spell.duration()),
                    shape.equals(SpellShape.SELF))) {
                // The value passed to asTicks is 6 times the duration, so duration 1.5 gives 9.
                // The amplifier is the rounded power.
                Alchemy.apply(player, Effects.field_76430_j, Solver.asTicks(6 * spell.duration()), (int)Math.round(spell.power()));
                Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.duration()));
            }

            // With range 2, the example costs 12. Mob targets are still paid for, though they get
            // the fixed 0.4 call instead of the effect.
            if (useMagic(player, (int)(2 * spell.power() * spell.duration() * spell.range()),
                    shape.equals(SpellShape.AOE))) {

                // The radius is 2.25 times the range.
                List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5 * (spell.range() * 1.5));

                for (LivingEntity entity : list) {
                    // MobEntity instances get func_213293_j(0, 0.4, 0) in place of the effect.
                    // Players and other living entities get the effect.
                    if (entity instanceof MobEntity) {
                        // The 0.4 argument is fixed and does not scale with power or duration.
                        entity.func_213293_j(0, 0.4, 0);
                    }
                    else {
                        Alchemy.apply(entity, Effects.field_76430_j, Solver.asTicks(6 * spell.duration()), (int) Math.round(spell.power()));
                    }
                }

                // Talent is credited once if the zone held any living entity, whether those were
                // mobs or not.
                if (!list.isEmpty())
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
            }

            // The ray is cheaper than AOE: with power 2, duration 1.5 and range 2, the cost is 1.2
            // * 6 = 7.2, truncated to 7.
            if (useMagic(player, (int)(1.2 * spell.range() * spell.power() * spell.duration()),
                    shape.equals(SpellShape.RAY))) {

                // The reach is three times the range, and the caster is excluded.
                Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0 * spell.range());

                if (entity instanceof LivingEntity) {
                    // This mirrors the AOE split. The outer instanceof also screens out a null
                    // trace result before the mob test.
                    if (entity instanceof MobEntity) {
                        entity.func_213293_j(0, 0.4, 0);
                    }
                    else {
                        Alchemy.apply((LivingEntity) entity, Effects.field_76430_j, Solver.asTicks(6 * spell.duration()), (int) Math.round(spell.power()));
                    }
                    // Credited for either kind of hit target.
                    Selestia.addTalent(catalyst, calcTalentAddition(spell));
                }
            }
        }

        // Runs once after all shapes have been tried.
        failCast(player, shapes, spell);
    }
}
