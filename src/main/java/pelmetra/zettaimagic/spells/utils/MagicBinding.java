/*
 * Spell that tags the caster's held item with an "owner" string holding the caster's display name.
 * On the client side it also spawns randomly colored particles, one static burst at the feet and a
 * cast sound. The tagging runs outside that branch, so it happens on both sides.
 */
package pelmetra.zettaimagic.spells.utils;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class MagicBinding extends Spell {
	public MagicBinding() {
	    super("zettaimagic", "magic_binding", SpellActions.IMBUE, false);
	}

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers){
    	
    	if (world.field_72995_K) {
    			
    		// Offsets put each of the 12 particles within one block of the caster horizontally; y0
    		// spans 0.8 to 1.8 above the feet before the 0.8 is subtracted again when spawning.
    		for (int i = 0; i < 12; ++i){
	    		double x0 = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
    	        double y0 = caster.field_70163_u + 0.8D + world.field_73012_v.nextDouble();
    	        double z0 = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
    	    	
    	        // The upper bound of nextInt is exclusive, so the +1 gives lifetimes from 40 to 70
    	        // inclusive.
    	        int randLife = ThreadLocalRandom.current().nextInt(40, 70 + 1);


                ParticlePrefab.CustomSuperExtended(world, "magic_particle", x0, y0-0.8, z0, 0.0F, 0.1F, 0.0F, randLife, 0.0F, 0.4F + world.field_73012_v.nextFloat() * 2.0F, 0.0F, 1.0F, 0.0F, 0.0F, MagicColor.RandomColor(), MagicColor.RandomColor());
    		}
    		
        	double x1 = caster.field_70165_t;
            double y1 = caster.field_70163_u + 0.1D;
            double z1 = caster.field_70161_v;
    		
            ParticlePrefab.MagicStatic(world, "magic_explosion_empty", x1, y1, z1, 0.0F, 0.0F, 0.0F, 60, 0.0F, 3.0F, 1.0F, 0.0F, 1.0F, MagicColor.Sorcery, MagicColor.Sorcery, false);
            	
			world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast1, SoundCategory.MASTER, 0.7F, 1.0F, false);
    	}
        ItemStack item;
    	// Bind the off-hand item, or the main-hand item when the off hand is empty
    	if ((caster.func_184592_cb()).func_190926_b())
    	item = caster.func_184614_ca();
    	else item = caster.func_184592_cb();
    	{
    	NBTTagCompound nbt = new NBTTagCompound();
    	// Reusing the existing compound keeps the item's other tags; only a tagless item gets the
    	// fresh one.
    	if (item.func_77942_o()){
    		nbt = item.func_77978_p();
    	}
    	// A later cast overwrites any earlier owner.
    	nbt.func_74778_a("owner", caster.getDisplayNameString());

    	item.func_77982_d(nbt);
    	}
        // Returns true whatever the item, so every cast counts as successful.
        return true;
    }
}
