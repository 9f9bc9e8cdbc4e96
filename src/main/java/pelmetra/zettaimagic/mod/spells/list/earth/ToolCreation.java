/*
 * Gives tool items selected by runes in the message. Without a RAY shape they go to the caster
 * through func_191521_c; with one they go into the main hand of a traced living entity. Five rune
 * checks run in a fixed order, each behind its own useMagic call, so a message matching several
 * runes can pay for and produce several items. Power below 2 picks the first item of each pair and
 * higher power the second, each grant credits talent to the one catalyst fetched at the start, and
 * failCast runs after either path.
 */
package pelmetra.zettaimagic.mod.spells.list.earth;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.Raytrace;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.spells.Spell;

public class ToolCreation extends Spell {

    public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) {
        if (canCast(player, 0)) {
            ItemStack catalyst = Selestia.getAnyCatalyst(player);
            // The shape list only picks the path. Any list without RAY, including an empty one,
            // takes the caster path. A list with RAY takes only the target path, whatever other
            // shapes it holds.
            if (!shapes.contains(SpellShape.RAY)) {
                // Sword, pickaxe and axe cost (int)(5*power), while shovel and hoe cost
                // (int)(4*power): power 1.5 gives 7 and 6.
                if (useMagic(player, (int) (5*spell.power()), containsRune(msg, "sword"))) {
                    // Power of exactly 2 already selects the second item, and 1.9 still selects
                    // the first.
                    if (spell.power() < 2) {
                        player.func_191521_c((Items.field_151041_m.func_190903_i()));
                    } else {
                        player.func_191521_c(Items.field_151052_q.func_190903_i());
                    }
                    // Talent uses calcTalentAddition(power) alone and is credited for each item
                    // given.
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                }
                if (useMagic(player, (int) (5*spell.power()), containsRune(msg, "pickaxe"))) {
                    if (spell.power() < 2) {
                        player.func_191521_c(Items.field_151039_o.func_190903_i());
                    } else {
                        player.func_191521_c(Items.field_151050_s.func_190903_i());
                    }
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                }
                // The pickaxe and axe checks are separate containsRune calls, so each one that
                // matches pays its own cost and gives its own item.
                if (useMagic(player, (int) (5*spell.power()), containsRune(msg, "axe"))) {
                    if (spell.power() < 2) {
                        player.func_191521_c(Items.field_151053_p.func_190903_i());
                    } else {
                        player.func_191521_c(Items.field_151049_t.func_190903_i());
                    }
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                }
                if (useMagic(player, (int) (4*spell.power()), containsRune(msg, "shovel"))) {
                    if (spell.power() < 2) {
                        player.func_191521_c(Items.field_151038_n.func_190903_i());
                    } else {
                        player.func_191521_c(Items.field_151051_r.func_190903_i());
                    }
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                }
                if (useMagic(player, (int) (4*spell.power()), containsRune(msg, "hoe"))) {
                    if (spell.power() < 2) {
                        player.func_191521_c(Items.field_151017_I.func_190903_i());
                    } else {
                        player.func_191521_c(Items.field_151018_J.func_190903_i());
                    }
                    Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                }
            }else {
                // On the target path the trace reaches 3*range and skips the caster; if nothing
                // living is found, no rune is checked and no useMagic call is made.
                Entity entity = Raytrace.getEntityTraced(player, LivingEntity.class, e->(e != player), 3.0*spell.range());
                if (entity instanceof LivingEntity) {
                    LivingEntity living = (LivingEntity) entity;
                    // Nothing happens unless the target's main hand is empty, so no held item is
                    // overwritten.
                    if (living.func_184586_b(Hand.MAIN_HAND).func_190926_b()) {
                        // The empty-hand test above is made once, before all five rune checks, and
                        // not repeated between them.
                        if (useMagic(player, (int) (5*spell.power()), containsRune(msg, "sword"))) {
                            if (spell.power() < 2) {
                                // The item goes to Hand.MAIN_HAND through func_184611_a, rather
                                // than through func_191521_c as on the caster path.
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151041_m.func_190903_i());
                            } else {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151052_q.func_190903_i());
                            }
                            Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                        }
                        if (useMagic(player, (int) (5*spell.power()), containsRune(msg, "pickaxe"))) {
                            if (spell.power() < 2) {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151039_o.func_190903_i());
                            } else {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151050_s.func_190903_i());
                            }
                            Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                        }
                        if (useMagic(player, (int) (5*spell.power()), containsRune(msg, "axe"))) {
                            if (spell.power() < 2) {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151053_p.func_190903_i());
                            } else {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151049_t.func_190903_i());
                            }
                            Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                        }
                        if (useMagic(player, (int) (4*spell.power()), containsRune(msg, "shovel"))) {
                            if (spell.power() < 2) {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151038_n.func_190903_i());
                            } else {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151051_r.func_190903_i());
                            }
                            Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                        }
                        if (useMagic(player, (int) (4*spell.power()), containsRune(msg, "hoe"))) {
                            if (spell.power() < 2) {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151017_I.func_190903_i());
                            } else {
                                living.func_184611_a(Hand.MAIN_HAND, Items.field_151018_J.func_190903_i());
                            }
                            Selestia.addTalent(catalyst, calcTalentAddition(spell.power()));
                        }
                    }
                }
            }
            // failCast runs on both paths, including when the target path found no target or a
            // held item.
            failCast(player, shapes, spell);
        }
    }

}
