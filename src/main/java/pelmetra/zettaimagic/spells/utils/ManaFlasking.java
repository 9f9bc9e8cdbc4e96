/*
 * Spell for the zettai book and scroll that turns one glass bottle from the caster into a small
 * mana flask, at a cost of 1 point of magic damage. Carpas.getItemFromPlayer finds the bottle
 * stack. When none is found, nothing is given or used up, but the arm still swings and cast still
 * returns true.
 */
package pelmetra.zettaimagic.spells.utils;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.ParticleBuilder;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.api.utils.magic_lib.Carpas;

public class ManaFlasking extends Spell
{

	public ManaFlasking()
	{
		super("zettaimagic", "mana_flasking", SpellActions.THRUST, false);
		soundValues(1.0f, 1.0f, 0.4f);
	}

	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {

    	Item item = WizardryItems.small_mana_flask;
    	ItemStack stack;
    	
    	stack = Carpas.getItemFromPlayer(caster, Items.field_151069_bo);

    	if(stack != null) {
    		// The flask is given (on the server only, and dropped at the caster when the inventory
    		// is full) before the found stack is reduced by one. The reduction applies to the
    		// exact stack that was returned.
    		ItemStack flask = new ItemStack(item, 1);
    		if(!world.field_72995_K && !caster.func_191521_c(flask)) caster.func_71019_a(flask, false);
    		stack.func_190918_g(1);
    		// Magic damage is not reduced by armour; 1 point is half a heart.
    		caster.func_70097_a(DamageSource.field_76376_m, 1);
    		
			if(world.field_72995_K) {
				// Ten sparkles appear in a 2x2 block square around the caster, from 0.5 to 1.5
				// blocks above their feet. Each drifts up at 0.1 per tick.
				for (int i = 0; i < 10; i++) {
    				double x = caster.field_70165_t + world.field_73012_v.nextDouble()*2.0 - 1.0;
    				double y = caster.field_70163_u + 0.5 + world.field_73012_v.nextDouble();
    				double z = caster.field_70161_v + world.field_73012_v.nextDouble()*2.0 - 1.0;
					
					ParticleBuilder.create(ParticleBuilder.Type.SPARKLE).pos(x, y, z).vel(0, 0.1, 0).clr(0.6f, 0.6f, 1f).spawn(world);
				}
			}
			world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast3, SoundCategory.MASTER, 0.7F, 1.2F, false);			
    	}
		// The arm swing plays on every cast, including one where no bottle was found.
		caster.func_184609_a(hand);
		return true;
	}

	@Override
	public boolean applicableForItem(Item item) {
		return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
	}
}
