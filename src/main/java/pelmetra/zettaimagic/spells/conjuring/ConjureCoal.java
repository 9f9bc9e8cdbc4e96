/*
 * Defines a spell that, on every cast, adds one Items.field_151044_h to the caster's inventory and
 * then damages the caster by 3. When world.field_72995_K is set it scatters ten green particles
 * around the caster. On every call it plays Sounds.Spellcast3 and swings the casting hand. The
 * modifiers and ticksInUse parameters are not read, and the method returns true on every path.
 * Only the zettai book and scroll accept it.
 */
package pelmetra.zettaimagic.spells.conjuring;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;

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
import pelmetra.zettaimagic.util.ParticlePrefab;

public class ConjureCoal extends Spell {

	/**
	 * SpellActions.THRUST and false go to Spell with the registry name; soundValues(1, 1, 0.4f)
	 * sets the inherited sound values, separate from the sound cast plays itself.
	 */
	public ConjureCoal() { super("zettaimagic", "conjure_coal", SpellActions.THRUST, false);
		soundValues(1, 1, 0.4f);
	}
	
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		
		Item item = Items.field_151044_h;	
		
		// The stack holds one unit and is handed over before the damage below is taken.
		caster.func_191521_c(new ItemStack(item, 1));
		
		// The caster pays for the conjured item with health
		caster.func_70097_a(DamageSource.field_76376_m, 3f); 
		
		if(world.field_72995_K) {
			// Ten particles per cast. X and Z are offset by nextDouble() * 2 - 1, a range from -1
			// up to 1, and Y by 0.5 + nextDouble(). For example, X 10 with nextDouble 0.25 gives
			// 9.5.
			for(int i=0; i<10; i++) {
				 double particleX = caster.field_70165_t + world.field_73012_v.nextDouble() * 2 - 1;
				 double particleY = caster.field_70163_u + 0.5 + world.field_73012_v.nextDouble();
				 double particleZ = caster.field_70161_v + world.field_73012_v.nextDouble() * 2 - 1;
				 // The last numeric argument, Math.random() - 0.5 scaled by 1, varies per particle
				 // from -0.5 up to 0.5; both colours are green.
				 ParticlePrefab.CustomSuperExtended(world, "element_particle", particleX, particleY, particleZ, 0, 0, 0, 25, 0, 0.8f, 0, 1, 0, ((float) Math.random() - 0.5F) * 1, Color.GREEN, Color.GREEN);
			}
		}
		// Outside the flag check, so this runs whether or not world.field_72995_K is set.
		world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast3, SoundCategory.MASTER, 0.7f, 1.2f, false);
		caster.func_184609_a(hand);
		
		return true;
	}
	
	
	@Override
	public boolean applicableForItem(Item item) {
		// Only these two items return true.
		return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
	}

}
