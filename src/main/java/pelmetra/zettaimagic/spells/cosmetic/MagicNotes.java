/*
 * Makes a cosmetic spell that, only when world.field_72995_K is true, scatters seven
 * Arcane-coloured "magic_particle" particles around the caster and then plays one sound with a
 * random pitch. The spell has no other effect, and cast reports success in every case.
 */
package pelmetra.zettaimagic.spells.cosmetic;

import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class MagicNotes extends Spell {

    public MagicNotes() {
        super("zettaimagic", "magic_notes", EnumAction.NONE, false);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        if(world.field_72995_K) {
            for (int i = 0; i < 7; i++) {
                // nextDouble()*2-1 falls in [-1, 1), so each particle lands up to one block either
                // side of the caster on this axis and on z.
                double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                double y = caster.field_70163_u + 0.8 + world.field_73012_v.nextDouble();
                double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                // The upper bound of nextInt is exclusive, hence the +1: lifetimes run from 40 to
                // 70 inclusive.
                int randLife = ThreadLocalRandom.current().nextInt(40, 70 + 1);

                // Subtracting 0.8 undoes the +0.8 above, so the particles start 0 to 1 block above
                // the caster's field_70163_u.
                ParticlePrefab.CustomSuperExtended(world, "magic_particle", x, y - 0.8, z, 0.0F, 0.1F, 0.0F, randLife,
                        0.0F, 0.4f + world.field_73012_v.nextFloat() * 2.0F, 0.f, 1.0F, 0, 0, MagicColor.Arcane(), MagicColor.Arcane());

            }
            playSoundy(world, caster);
        }

        return true;
    }

    private void playSoundy(World world,EntityPlayer caster)
    {
        Random r = new Random();
        // nextFloat() is in [0, 1), so the pitch runs from 0.9 up to just under 1.2.
        float pitch = 0.9f + (r.nextFloat() * 0.30000007f);
        world.func_184133_a(caster, caster.func_180425_c(), SoundEvents.field_189107_dL, SoundCategory.MASTER, 1f, pitch);
    }

}
