/*
 * Continuous spell for the zettai book and scroll that puts out fire on the caster and nudges them
 * away from where they look, scaled by potency. Each time cast runs, ice-coloured particles also
 * rise around them on the client.
 */
package pelmetra.zettaimagic.spells.utils;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

// Зачарование "Ледяное Дыхание"
public class IceBreath extends Spell
{

	//Конструктор заклинания
	public IceBreath()
	{
		// The true argument makes the spell continuous, so cast runs over and over for as long as
		// it is held.
		super("zettaimagic", "ice_breath", SpellActions.POINT_DOWN, true);
	}

	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		
		if(world.field_72995_K) {
			Color color1 = new Color(0.5372549f, 0f, 1f);
			for (int i = 0; i < 4; i++) {
				double x = caster.field_70165_t + world.field_73012_v.nextDouble()*2.0 - 1.0;
				// The 0.8 added here is taken off again when the particle is spawned, so particles
				// start between posY and posY + 1.
				double y = caster.field_70163_u + 0.8 + world.field_73012_v.nextDouble();
				double z = caster.field_70161_v + world.field_73012_v.nextDouble()*2.0 - 1.0;
				// nextInt's upper bound is exclusive, so 70 + 1 gives a lifetime from 40 to 70
				// ticks inclusive.
				int randLife = ThreadLocalRandom.current().nextInt(40, 70 + 1);
				
				ParticlePrefab.CustomSuperExtended(world, "magic_particle", x, y-0.8, z, 0, 0.1f, 0, randLife, 0, 0.4f + world.field_73012_v.nextFloat()*2.0f, 0.0f, 1f, 0.0f, 0.0f, MagicColor.Icy, Color.CYAN);
			}
		}
			
		caster.func_70066_B();
		
		// Push the caster backwards, away from where they are looking
		Vec3d vec = caster.func_70040_Z().func_186678_a(-0.1f);
		// Example: looking straight down gives a look vector of (0, -1, 0), which is scaled to (0,
		// 0.1, 0). With potency 1.5 the caster gains 0.15 upward velocity on each call.
		caster.func_70024_g(vec.field_72450_a*modifiers.get("potency"), vec.field_72448_b*modifiers.get("potency"), vec.field_72449_c*modifiers.get("potency"));
			
		return true;
	}

	@Override
	public boolean applicableForItem(Item item) {
		return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
	}
}
