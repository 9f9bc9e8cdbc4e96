/*
 * Repairs items held in hands: SELF acts on the caster, AOE on every living entity around the
 * caster, and RAY on the entity the caster looks at. For each shape in the list, useMagic's state
 * flag picks the one branch that spends experience. That branch repairs the main-hand stack if it
 * is nonempty and passes func_77951_h(), otherwise the off-hand stack under the same test. Every
 * repair uses the formula explained in the SELF branch and writes through func_196085_b only a
 * value below func_77952_i(). Talent is added after each branch, and failCast runs once at the
 * end.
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

public class MinorRepair extends Spell {
	public static void cast(World world, ServerPlayerEntity player, SpellProperties prop, List<String> msg, List<SpellShape> shapes) {
		if (!canCast(player, 0)) {
			return;
		}
		ItemStack catalyst = Selestia.getAnyCatalyst(player);
		for (SpellShape sh: shapes) {
			// stack serves only as a gate in the SELF condition; the repairs themselves read the
			// hands directly.
			ItemStack stack = InventoryManager.getOffHands(player, s -> s.func_77984_f() && s.func_77951_h());
			if (useMagic(player, 
					(int)(2D * prop.power()), sh.equals(SpellShape.SELF)) && stack != null) {
				if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77951_h()) {
					ItemStack itemstack = player.func_184614_ca();
		            // The repair lowers damage by repairAmount, which is power plus 12% of max
		            // (integer math), floored at 0. For example, max 250, damage 100 and power 2
		            // give repairAmount = 32 and new damage 68.
		            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
		            int bonus = (int)(1D * prop.power());
		            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
		            int restored = remaining + repairAmount;
		            int newDamage = itemstack.func_77958_k() - restored;

		            if (newDamage < 0) {
		               newDamage = 0;
		            }

		            // newDamage works out to the old value minus repairAmount, so the write is
		            // skipped when repairAmount is 0. For example, with max 8 and power 0.5, both
		            // 8 * 12 / 100 and the bonus are 0.
		            if (newDamage < itemstack.func_77952_i()) {
		               itemstack.func_196085_b(newDamage);
		            }
				}
				
				// This test runs after the main-hand repair. A main-hand stack that no longer
				// passes func_77951_h() once it is repaired therefore lets the off-hand stack be
				// repaired in the same cast.
				if (player.func_184614_ca().func_190926_b() || !player.func_184614_ca().func_77951_h()) {
			         if (player.func_184592_cb().func_190926_b() || !player.func_184592_cb().func_77951_h()) {
			            // Nothing damaged is left in either hand; the talent below still follows.
			         } else {
			            ItemStack itemstack = player.func_184592_cb();
			            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
			            int bonus = (int)(1D * prop.power());
			            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
			            int restored = remaining + repairAmount;
			            int newDamage = itemstack.func_77958_k() - restored;
			            if (newDamage < 0) {
			               newDamage = 0;
			            }

			            if (newDamage < itemstack.func_77952_i()) {
			               itemstack.func_196085_b(newDamage);
			            }

			         }
			      }
				// Talent is power truncated, so power 1.9 adds 1.
				Selestia.addTalent(catalyst, (int)(1D * prop.power()));
			}
			
			if (useMagic(player, 
					(int)(4D * prop.power() * prop.range()), sh.equals(SpellShape.AOE))) {
				List<LivingEntity> list = MagicZone.create(LivingEntity.class, player, 1.5D * (prop.range()*1.5D));
				for (LivingEntity target : list) { 
					
					if (!target.func_184614_ca().func_190926_b() && target.func_184614_ca().func_77951_h()) {
						ItemStack itemstack = target.func_184614_ca();
			            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
			            int bonus = (int)(1D * prop.power());
			            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
			            int restored = remaining + repairAmount;
			            int newDamage = itemstack.func_77958_k() - restored;

			            if (newDamage < 0) {
			               newDamage = 0;
			            }

			            if (newDamage < itemstack.func_77952_i()) {
			               itemstack.func_196085_b(newDamage);
			            }
					}
					
					// As in the SELF branch, this follows the main-hand repair, so a target whose
					// main-hand stack was just fully repaired also gets its off-hand stack
					// repaired.
					if (target.func_184614_ca().func_190926_b() || !target.func_184614_ca().func_77951_h()) {
				         if (target.func_184592_cb().func_190926_b() || !target.func_184592_cb().func_77951_h()) {
				            // A target lacking a repairable off-hand item is passed over.
				            continue;
				         } else {
				            ItemStack itemstack = target.func_184592_cb();
				            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
				            int bonus = (int)(1D * prop.power());
				            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
				            int restored = remaining + repairAmount;
				            int newDamage = itemstack.func_77958_k() - restored;
				            if (newDamage < 0) {
				               newDamage = 0;
				            }

				            if (newDamage < itemstack.func_77952_i()) {
				               itemstack.func_196085_b(newDamage);
				            }

				         }
				      }
				}
				// Talent is added once per cast, not per target, as the truncated mean of power
				// and range, whenever the zone held anyone, repaired or not; power 2 and range 3
				// give 2.
				if (!list.isEmpty()) {
					Selestia.addTalent(catalyst, calcTalentAddition(prop.power(), prop.range()));
				}
			}
			
			if (useMagic(player, 
					(int)(1.4D * prop.range() * prop.power()), sh.equals(SpellShape.RAY))) {
				Entity target = Raytrace.getEntityTraced(player, LivingEntity.class, e -> e != player, 3.0 * prop.range());
				if (target instanceof LivingEntity) {
					LivingEntity living = (LivingEntity)target;
					if (!living.func_184614_ca().func_190926_b() && living.func_184614_ca().func_77951_h()) {
						ItemStack itemstack = living.func_184614_ca();
			            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
			            int bonus = (int)(1D * prop.power());
			            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
			            int restored = remaining + repairAmount;
			            int newDamage = itemstack.func_77958_k() - restored;

			            if (newDamage < 0) {
			               newDamage = 0;
			            }

			            if (newDamage < itemstack.func_77952_i()) {
			               itemstack.func_196085_b(newDamage);
			            }
					}
					if (living.func_184614_ca().func_190926_b() || !living.func_184614_ca().func_77951_h()) {
				         if (living.func_184592_cb().func_190926_b() || !living.func_184592_cb().func_77951_h()) {
				            // Nothing damaged is left in either hand; the talent below still follows.
				         } else {
				            ItemStack itemstack = living.func_184592_cb();
				            int remaining = itemstack.func_77958_k() - itemstack.func_77952_i();
				            int bonus = (int)(1D * prop.power());
				            int repairAmount = bonus + itemstack.func_77958_k() * 12 / 100;
				            int restored = remaining + repairAmount;
				            int newDamage = itemstack.func_77958_k() - restored;
				            if (newDamage < 0) {
				               newDamage = 0;
				            }

				            if (newDamage < itemstack.func_77952_i()) {
				               itemstack.func_196085_b(newDamage);
				            }

				         }
				      }
					// A hit adds the same mean of power and range as AOE, whether or not either
					// hand was repaired.
					Selestia.addTalent(catalyst, calcTalentAddition(prop.power(), prop.range()));
				}
			}
		}
		
		// A single failCast follows all shapes, whatever the branches did.
		failCast(player, shapes, prop);
	}
}
