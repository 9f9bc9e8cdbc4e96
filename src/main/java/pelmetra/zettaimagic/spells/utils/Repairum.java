/*
 * Spell for the zettai book and scroll that trades 2 points of magic damage for restoring
 * durability on the item in the caster's off hand. The repair happens only when that item can take
 * damage and is already damaged. cast returns whether it did, but the client particles and the
 * sound run on every cast.
 */
package pelmetra.zettaimagic.spells.utils;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

// Зачарование "Ремонт"
public class Repairum extends Spell
{
	//Конструктор заклинания
	public Repairum()
	{
		super("zettaimagic", "repairum", SpellActions.THRUST, false);
	}
	
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		boolean Ready = false;
		// Both this line and the next read the same off-hand stack.
		ItemStack stack = caster.field_71071_by.field_70458_d.func_184592_cb();
		ItemStack item = caster.field_71071_by.field_70458_d.func_184586_b(EnumHand.OFF_HAND);
		
		int Remaining = item.func_77958_k() - item.func_77952_i();
	
		// Repairs the off-hand item by 50 durability at the cost of some health
    	if (!stack.func_190926_b() && item.func_77951_h() && item.func_77984_f()) {
    		// Lowering item damage raises durability: an item at 120 damage drops to 70.
    		item.func_77964_b(item.func_77952_i() - 50);
    		caster.func_70097_a(DamageSource.field_76376_m, 2);
    		Ready = true;
    	}
    	
		if(world.field_72995_K) {
			for (int i = 0; i < 10; i++) {
    			double x = caster.field_70165_t + world.field_73012_v.nextDouble()*2.0 - 1.0;
    			double y = caster.field_70163_u + 0.1 + world.field_73012_v.nextDouble();
    			double z = caster.field_70161_v + world.field_73012_v.nextDouble()*2.0 - 1.0;
				ParticlePrefab.CustomColor(world, "magic_particle", x, y, z, 0, 0.1F, 0, 30, 0, 0.4F + world.field_73012_v.nextFloat()*2.0F, 0.0F, MagicColor.Sorcery, Color.WHITE);
			}
			// One repair-symbol particle is centred on the caster, with a random value between
			// -0.5 and 0.5 passed as one of its arguments.
			ParticlePrefab.MagicStatic(world, "magic_repairum", caster.field_70165_t, caster.field_70163_u+0.1, caster.field_70161_v, 0, 0, 0, 30, 0, 4.0F, 1, 0.0F, ((float)Math.random()-0.5f) * 1f, MagicColor.Sorcery, Color.WHITE, false);  		
		}
		world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast3, SoundCategory.MASTER, 0.7F, 0.8F, false);
	
		// Returns false when nothing was repaired, even though the particles and sound above still
		// played.
		return Ready;
	}

	@Override
	public boolean applicableForItem(Item item) {
		return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
	}
}
