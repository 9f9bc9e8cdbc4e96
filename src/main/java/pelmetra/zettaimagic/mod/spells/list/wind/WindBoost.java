/*
 * Pushes the caster, every entity in a zone, or one traced entity by calling func_213293_j(0, 0.1
 * * power, 0) and then setting field_70133_I. No effect is applied and no duration enters the
 * push. Each shape entry passes through the SELF, AOE and RAY branches, each gated by useMagic.
 * AOE and RAY credit talent computed from range and duration to the catalyst found once before the
 * loop.
 */
package pelmetra.zettaimagic.mod.spells.list.wind;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.MagicZone;
import pelmetra.zettaimagic.api.utils.Raytrace;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.spells.Spell;

public class WindBoost extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        // Needs canCast level 2; on refusal failCast is not reached.
        if (!canCast(player, 2)) return;

        ItemStack catalyst = Selestia.getAnyCatalyst(player);
        for (SpellShape shape : shapes) {

            // Cost is truncated: power 4 gives 0.8, so 0; power 5 gives 1. SELF grants no talent.
            // A player moves itself, so the new motion is marked to be sent to it.
            if (useMagic(player, (int)(0.2 * spell.power()), shape.equals(SpellShape.SELF))) {
                // The push scales with power: power 3 gives 0.3.
                player.func_213293_j(0, 0.1 * spell.power(), 0);
                player.field_70133_I = true;
            }

            // Duration does not enter this cost: power 3, range 2 gives 12.
            if (useMagic(player, (int)(2 * spell.power() * spell.range()),
                    shape.equals(SpellShape.AOE))) {

                // The radius is twice the range, and this overload has no type filter, so any
                // Entity in the zone is pushed, not only living ones.
                List<Entity> list = MagicZone.create(player, spell.range() * 2);
                for (Entity entity : list) {
                    entity.func_213293_j(0, 0.1 * spell.power(), 0);
                    entity.field_70133_I = true;
                }

                // Credited even when the zone was empty. The talent is computed from range and
                // duration, unlike the other spells' AOE branches, which pass the whole spell.
                Selestia.addTalent(catalyst, calcTalentAddition(spell.range(), spell.duration()));
            }
            // Example: range 2, power 3 gives 1.6 * 6 = 9.6, truncated to 9.
            if (useMagic(player, (int) (1.6 * spell.range() * spell.power()), shape.equals(SpellShape.RAY))) {
                // The untyped trace overload can return any entity except the caster, within three
                // times the range. A null result means nothing was hit.
                Entity entity = Raytrace.getEntityTraced(player, (e) -> e != player, 3 * spell.range());

                if (entity != null) {
                    entity.func_213293_j(0, 0.1 * spell.power(), 0);
                    entity.field_70133_I = true;
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.range(), spell.duration()));
                }
            }
        }

        // Runs after every entry has been tried.
        failCast(player, shapes, spell);
    }
}
