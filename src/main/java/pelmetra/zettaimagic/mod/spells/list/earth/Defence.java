/*
 * Applies the effect Effects.field_76429_m to the caster, to living entities in a zone around the
 * caster, or to one traced living entity, one branch per shape in the spell. After canCast passes,
 * one catalyst is fetched, and each listed shape tries the SELF, AOE and RAY branches in turn,
 * each guarded by useMagic with a cost built from power and duration, plus range for AOE and RAY.
 * The effect length is the inherited duration field scaled by the spell's duration, and failCast
 * runs once after the loop.
 */
package pelmetra.zettaimagic.mod.spells.list.earth;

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

public class Defence extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        if (canCast(player, 1)) {
            ItemStack catalyst = Selestia.getAnyCatalyst(player);
            for (SpellShape sh : shapes) {
                // SELF cost is (int)(1.7*power*duration): power 2 and duration 3 give 10.2,
                // truncated to 10.
                if (useMagic(player, (int) (1.7*spell.power()*spell.duration()), sh.equals(SpellShape.SELF))) {
                    // The amplifier is (int)(power-1), truncated toward zero: power 1 gives 0,
                    // power 2.5 gives 1, and power 0.5 also gives 0 rather than -1.
                    Alchemy.apply(player, Effects.field_76429_m, Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                }
                if (useMagic(player, (int) (2*spell.power()*spell.duration()*spell.range()), sh.equals(SpellShape.AOE))) {
                    // Zone radius is 2.25 times range, and every returned entity gets the same
                    // length and amplifier as the SELF branch.
                    List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5*(spell.range() * 1.5));
                    for (LivingEntity entity : list) {
                        Alchemy.apply(entity, Effects.field_76429_m, Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                    }
                    // Talent is credited once per AOE pass, and only if the zone held at least one
                    // entity.
                    if (!list.isEmpty()) {
                        Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                    }
                }
                if (useMagic(player, (int) (1.4*spell.range()*spell.power()*spell.duration()), sh.equals(SpellShape.RAY))) {
                    // Trace distance is 3*range with the caster filtered out; a null result fails
                    // the instanceof test.
                    Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e->(e != player), 3.0*spell.range());
                    if (entity instanceof LivingEntity) {
                        Alchemy.apply(((LivingEntity) entity), Effects.field_76429_m, Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                        Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                    }
                }
            }
            failCast(player, shapes, spell);
        }
    }

}
