/*
 * Applies the effect from ZettaiEffects.MINING_FORTUNE to the caster, to living entities in a
 * zone, or to one traced living entity, according to the spell's shapes. canCast is called with 3;
 * when it passes, one catalyst is fetched and each listed shape is tried against SELF, AOE and RAY
 * in order, each branch behind useMagic with a cost from power and duration, plus range for AOE
 * and RAY. The length is the inherited duration field times the spell's duration, and failCast is
 * called once after the loop.
 */
package pelmetra.zettaimagic.mod.spells.list.earth;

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

public class MiningFortune extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        if (canCast(player, 3)) {
            ItemStack catalyst = Selestia.getAnyCatalyst(player);
            for (SpellShape sh : shapes) {
                // Cost is (int)(1.7*power*duration): power 2 and duration 2 give 6.8, truncated to
                // 6.
                if (useMagic(player, (int) (1.7*spell.power()*spell.duration()), sh.equals(SpellShape.SELF))) {
                    // ZettaiEffects.MINING_FORTUNE.get() is called at each apply; the amplifier
                    // (int)(power-1) gives 0 for power 1 and 1 for power 2.4.
                    Alchemy.apply(player, ZettaiEffects.MINING_FORTUNE.get(), Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                }
                if (useMagic(player, (int) (2*spell.power()*spell.duration()*spell.range()), sh.equals(SpellShape.AOE))) {
                    // AOE cost is (int)(2*power*duration*range), and the zone radius is 2.25 times
                    // range.
                    List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5*(spell.range() * 1.5));
                    for (LivingEntity entity : list) {
                        Alchemy.apply(entity, ZettaiEffects.MINING_FORTUNE.get(), Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                    }
                    // Talent is credited once per AOE pass, and only when the zone returned at
                    // least one entity.
                    if (!list.isEmpty()) {
                        Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                    }
                }
                if (useMagic(player, (int) (1.4*spell.range()*spell.power()*spell.duration()), sh.equals(SpellShape.RAY))) {
                    // Trace distance is 3*range with the caster excluded; a null result fails the
                    // instanceof check.
                    Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e->(e != player), 3.0*spell.range());
                    if (entity instanceof LivingEntity) {
                        Alchemy.apply(((LivingEntity) entity), ZettaiEffects.MINING_FORTUNE.get(), Solver.asTicks(duration*spell.duration()), (int)(spell.power()-1));
                        Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range(), spell.duration()));
                    }
                }
            }
            failCast(player, shapes, spell);
        }
    }

}
