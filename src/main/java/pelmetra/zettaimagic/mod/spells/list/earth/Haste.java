/*
 * Applies the effect Effects.field_76422_e to the caster, to living entities around the caster, or
 * to one traced living entity, chosen per shape in the spell. Once canCast passes, one catalyst is
 * fetched, and each listed shape runs through the SELF, AOE and RAY checks, each gated by useMagic
 * with a cost from power and duration, plus range for AOE and RAY. Length comes from the inherited
 * duration field times the spell's duration, and failCast is called after the loop.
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

public class Haste extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        if (canCast(player, 2)) {
            ItemStack catalyst = Selestia.getAnyCatalyst(player);
            for (SpellShape sh : shapes) {
                // Cost is (int)(1.7*power*duration): power 1 and duration 2 give 3.4, truncated to
                // 3.
                if (useMagic(player, (int) (1.7*spell.power()*spell.duration()), sh.equals(SpellShape.SELF))) {
                    // Amplifier (int)(power-1) truncates toward zero, so power 1.9 gives 0 and
                    // power 3 gives 2.
                    Alchemy.apply(player, Effects.field_76422_e, Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                }
                if (useMagic(player, (int) (2*spell.power()*spell.duration()*spell.range()), sh.equals(SpellShape.AOE))) {
                    // Radius 1.5*(range*1.5): range 1 gives 2.25; each entity found gets the same
                    // length and amplifier as the SELF branch.
                    List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5*(spell.range() * 1.5));
                    for (LivingEntity entity : list) {
                        Alchemy.apply(entity, Effects.field_76422_e, Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                    }
                    // One talent credit per AOE pass, skipped when no entity was found.
                    if (!list.isEmpty()) {
                        Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                    }
                }
                if (useMagic(player, (int) (1.4*spell.range()*spell.power()*spell.duration()), sh.equals(SpellShape.RAY))) {
                    // The trace goes out to 3*range and skips the caster; a miss leaves entity
                    // null, which the instanceof test rejects.
                    Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e->(e != player), 3.0*spell.range());
                    if (entity instanceof LivingEntity) {
                        Alchemy.apply(((LivingEntity) entity), Effects.field_76422_e, Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                        Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                    }
                }
            }
            failCast(player, shapes, spell);
        }
    }

}
