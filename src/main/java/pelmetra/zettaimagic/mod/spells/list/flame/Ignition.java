/*
 * Hits the caster, nearby entities or one traced entity for 0.5 * power through
 * DamageSource.field_76370_b and passes a duration-based value to func_70015_d; the rune shape
 * smelts or chars a catalyst stack. Shapes are handled one by one in a single pass. The self, area
 * and ray branches run only when useMagic, given the cost and the shape test, returns true, while
 * the rune branch tests only the shape. failCast follows the loop whenever canCast passed.
 */
package pelmetra.zettaimagic.mod.spells.list.flame;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.utils.MagicZone;
import pelmetra.zettaimagic.api.utils.Raytrace;
import pelmetra.zettaimagic.mod.constants.SpellProperties;
import pelmetra.zettaimagic.mod.constants.SpellShape;
import pelmetra.zettaimagic.mod.constants.modules.Selestia;
import pelmetra.zettaimagic.mod.registers.ZettaiItems;
import pelmetra.zettaimagic.mod.spells.Spell;

/**
 * Approximate cost in cacodaemons: <b>2.0 * power * duration</b><br>
 * <hr>
 * <b>Spell Coefficient:</b> 0.5 * power<br>
 */

public class Ignition extends Spell {

	public static void cast(World world, ServerPlayerEntity player, SpellProperties spell, List<String> msg, List<SpellShape> shapes) 
	{
		if(!Spell.canCast(player, 1))
			return;
		
		ItemStack catalyst = Selestia.getAnyCatalyst(player);
		
		for(SpellShape sh : shapes)
		{
			if(useMagic(player, (int)(2F * spell.power() * spell.duration()), sh.equals(SpellShape.SELF)))
			{
				player.func_70097_a(DamageSource.field_76370_b, (float) (0.5F * spell.power()));
				// The value is (int)(2 * duration), so duration 2.7 gives 5.
				player.func_70015_d((int) (2F * spell.duration()));
				Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell.power(), spell.duration()));
			}
			if(useMagic(player, (int)(2F * spell.power() * spell.duration() * spell.range()), sh.equals(SpellShape.AOE)))
			{
				// Radius is 3 * range; entities failing the two checks below are skipped, and
				// talent is credited even when none were hit.
				List<Entity> list = MagicZone.create(player, 1.5D * (spell.range() * 2.0D));
				for(Entity entity : list)
				{
					if(entity.func_230279_az_() || !entity.func_70075_an()) continue;
					entity.func_70097_a(DamageSource.field_76370_b, (float) (0.5F * spell.power()));
					entity.func_70015_d((int) (2F * spell.duration()));
				}
				Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell));
			}
			if(useMagic(player, (int)(1.2 * spell.range() * spell.power() * spell.duration()), sh.equals(SpellShape.RAY)))
			{
				Entity entity = Raytrace.getEntityTraced(player, e -> e != player, 3.0D * spell.range());
				if(entity != null)
				{
					entity.func_70097_a(DamageSource.field_76370_b, (float) (0.5F * spell.power()));
					entity.func_70015_d((int) (2F * spell.duration()));
					Selestia.addTalent(catalyst, Spell.calcTalentAddition(spell));
				}
			}
			// No useMagic gate for the shape itself; the only charges in this branch are the
			// per-item ones.
			if(sh.equals(SpellShape.RUNE))
			{			
				if(catalyst != null)
				{
					List<Item> items = Lists.newArrayList();
					for(int i = 0; i < catalyst.func_190916_E(); i++) items.add(catalyst.func_77973_b());
					// items is empty only when the stack count is zero, so a non-empty catalyst
					// earns one talent up front whether or not anything smelts.
					if(!items.isEmpty()) Selestia.addTalent(catalyst, 1);
					// The list was filled before shrinking, so the loop runs once per original
					// item, and each entry calls useMagic(player, 1) before the recipe test.
					for(Item item : items)
					{
						Optional<FurnaceRecipe> optional = world.func_199532_z().func_215371_a(IRecipeType.field_222150_b, new Inventory(item.func_190903_i()), world);
						if(useMagic(player, 1))
							if(optional.isPresent() && !optional.get().func_77571_b().func_77946_l().func_190926_b())
							{
								catalyst.func_190918_g(1);
								// Power at or below 0.5 gives a copy of the recipe output: power
								// 0.5 yields the smelted item, while 0.6 yields burnt pieces.
								if(spell.power() <= 0.5F)
								player.func_191521_c(optional.get().func_77571_b().func_77946_l());
								else player.func_191521_c(ZettaiItems.BURNT_PIECES.get().func_190903_i());
							}
					}
				}
			}
		}
		
		failCast(player, shapes, spell);
	}
}
