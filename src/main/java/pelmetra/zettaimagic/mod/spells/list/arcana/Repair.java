/*
 * Computes a lower value for items held by the caster, by living entities in a zone around the
 * caster, or by one traced living entity, and passes it to func_196085_b; the spell's shapes pick
 * the targets. cast runs only when canCast passes. It fetches one catalyst, then for each listed
 * shape tries the SELF, AOE and RAY branches in that order, each behind a useMagic call whose cost
 * is built from power and range. Every branch that passes credits talent to that same catalyst,
 * and failCast is called once after the loop, even for an empty shape list.
 */
package pelmetra.zettaimagic.mod.spells.list.arcana;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.InventoryManager;
import pelmetra.zettaimagic.api.utils.MagicZone;
import pelmetra.zettaimagic.api.utils.Raytrace;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.spells.Spell;

public class Repair extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        if (canCast(player, 2)) {
            // The catalyst is fetched once and shared by every addTalent call below, whichever
            // branch earns the talent.
            ItemStack catalyst = Selestia.getAnyCatalyst(player);
            // Each pass re-reads the hands, so a shape listed twice runs its branch twice, the
            // second time on the already lowered values.
            for (SpellShape sh : shapes) {
                // stack is looked up again for each shape and serves only as a null gate for the
                // SELF branch; the items actually changed are read from the hands below, not taken
                // from stack.
                ItemStack stack = InventoryManager.getOffHands(player, item -> item.func_77984_f() && item.func_77951_h());
                // Cost is (int)(2*power), truncated: power 1.5 gives 3.
                if (useMagic(player, (int) (2*spell.power()), sh.equals(SpellShape.SELF)) && stack != null) {
                    // MainHand
                    if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77951_h()) {
                        ItemStack itemstack = player.func_184614_ca();
                        // Since restored is func_77958_k() - func_77952_i() + repairAmount,
                        // newDamage works out to func_77952_i() - repairAmount. Example with
                        // func_77958_k() = 250, func_77952_i() = 200 and power 1: bonus 10,
                        // repairAmount 40, remaining 50, restored 90, newDamage 160.
                        int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
                        int bonus = (int)(10*spell.power());
                        // Multiplying before dividing keeps the percentage from truncating to
                        // zero: 250 * 12 / 100 is 30, and 59 * 12 / 100 is 7, whereas 12 / 100
                        // alone would be 0.
                        int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
                        int restored = remaining + repairAmount;
                        int newDamage = itemstack.func_77958_k() - restored;
                        // The clamp keeps a large repairAmount from producing a negative value,
                        // and the next test writes only a strictly lower value, so a stack already
                        // at 0 is left alone.
                        if (newDamage < 0) {newDamage = 0;}
                        if (newDamage < itemstack.func_77952_i()) {itemstack.func_196085_b(newDamage);}
                    }
                    // OffHand
                    if (player.func_184614_ca().func_190926_b() || (!player.func_184614_ca().func_190926_b() && !player.func_184614_ca().func_77951_h())){
                        // This block is reached only when the main-hand test above failed, meaning
                        // the main hand is empty or its func_77951_h() is false; that test reads
                        // the main hand after the block above may have written to it.
                        if (!player.func_184592_cb().func_190926_b() && player.func_184592_cb().func_77951_h()){
                            ItemStack itemstack = player.func_184592_cb();
                            // Same arithmetic as the main hand, applied to the off-hand stack.
                            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
                            int bonus = (int)(10*spell.power());
                            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
                            int restored = remaining + repairAmount;
                            int newDamage = itemstack.func_77958_k() - restored;
                            if (newDamage < 0) {newDamage = 0;}
                            if (newDamage < itemstack.func_77952_i()) {itemstack.func_196085_b(newDamage);}
                        }else {
                            // Nothing damaged is left in either hand; the talent below still follows.
                        }
                    }
                    // Talent for this shape is (int)(1*power): power 2.7 gives 2.
                    Selestia.addTalent(catalyst, (int)(1*spell.power()));
                }
                // AOE cost is (int)(4*power*range): power 2 and range 1.5 give 12.
                if (useMagic(player, (int) (4*spell.power()*spell.range()), sh.equals(SpellShape.AOE))) {
                    // Zone radius is 1.5*(range*1.5), which is 2.25 times range: range 2 gives
                    // 4.5.
                    List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5*(spell.range() * 1.5));
                    // Each returned entity gets the same per-hand treatment as the caster: main
                    // hand first, and the off hand only when the main hand fails its test.
                    for (LivingEntity living : list) {
                        // MainHand
                        if (!living.func_184614_ca().func_190926_b() && living.func_184614_ca().func_77951_h()) {
                            ItemStack itemstack = living.func_184614_ca();
                            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
                            int bonus = (int)(10*spell.power());
                            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
                            int restored = remaining + repairAmount;
                            int newDamage = itemstack.func_77958_k() - restored;
                            if (newDamage < 0) {newDamage = 0;}
                            if (newDamage < itemstack.func_77952_i()) {itemstack.func_196085_b(newDamage);}
                        }
                        // OffHand
                        if (living.func_184614_ca().func_190926_b() || (!living.func_184614_ca().func_190926_b() && !living.func_184614_ca().func_77951_h())){
                            if (!living.func_184592_cb().func_190926_b() && living.func_184592_cb().func_77951_h()){
                                ItemStack itemstack = living.func_184592_cb();
                                int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
                                int bonus = (int)(10*spell.power());
                                int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
                                int restored = remaining + repairAmount;
                                int newDamage = itemstack.func_77958_k() - restored;
                                if (newDamage < 0) {newDamage = 0;}
                                if (newDamage < itemstack.func_77952_i()) {itemstack.func_196085_b(newDamage);}
                            }else {
                                continue;
                            }
                        }
                    }
                    // Talent is credited once per pass rather than per entity, and only when the
                    // zone returned at least one entity.
                    if (!list.isEmpty()) {
                        Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range()));
                    }
                }
                // RAY cost is (int)(1.4*range*power): range 1 and power 1 give 1.4, truncated to
                // 1.
                if (useMagic(player, (int) (1.4*spell.range()*spell.power()), sh.equals(SpellShape.RAY))) {
                    // The trace reaches 3*range and its filter excludes the caster; the instanceof
                    // test below also rejects a null result.
                    Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e -> (e != player), 3.0*spell.range());
                    if (entity instanceof LivingEntity) {
                        LivingEntity living = (LivingEntity) entity;
                        // MainHand
                        if (!living.func_184614_ca().func_190926_b() && living.func_184614_ca().func_77951_h()) {
                            ItemStack itemstack = living.func_184614_ca();
                            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
                            int bonus = (int)(10*spell.power());
                            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
                            int restored = remaining + repairAmount;
                            int newDamage = itemstack.func_77958_k() - restored;
                            if (newDamage < 0) {newDamage = 0;}
                            if (newDamage < itemstack.func_77952_i()) {itemstack.func_196085_b(newDamage);}
                        }
                        // OffHand
                        if (living.func_184614_ca().func_190926_b() || (!living.func_184614_ca().func_190926_b() && !living.func_184614_ca().func_77951_h())){
                            // Unlike the other off-hand checks, only emptiness is tested here, so
                            // any non-empty off-hand stack goes through the formula; the final
                            // comparison still means its value can only drop.
                            if (!living.func_184592_cb().func_190926_b()){
                                ItemStack itemstack = living.func_184592_cb();
                                int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
                                int bonus = (int)(10*spell.power());
                                int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
                                int restored = remaining + repairAmount;
                                int newDamage = itemstack.func_77958_k() - restored;
                                if (newDamage < 0) {newDamage = 0;}
                                if (newDamage < itemstack.func_77952_i()) {itemstack.func_196085_b(newDamage);}
                            }else {
                                // Nothing is left in the off hand; the talent below still follows.
                            }
                        }
                        // Talent uses calcTalentAddition(power, range) and is credited whenever a
                        // living target was found.
                        Selestia.addTalent(catalyst, calcTalentAddition(spell.power(), spell.range()));
                    }
                }
            }
            // failCast receives the full shape list and the spell whatever the branches did.
            failCast(player, shapes, spell);
        }
    }

}
