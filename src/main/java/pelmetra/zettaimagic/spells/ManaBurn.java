/*
 * Purely visual continuous spell. On the client, every call scatters four magic particles of
 * random colour around the caster, and a countdown fires two burst rings and a sound about once
 * every 41 calls. On the server it does nothing but return true, so no game state changes.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class ManaBurn extends Spell {

    /**
     * The countdown lives on the spell object rather than on a caster, so every cast through this
     * instance shares it; 0 means the next client call fires the burst.
     */
    private int timer = 0;

    public ManaBurn()
    {
        super("zettaimagic", "mana_burn", SpellActions.SUMMON, true);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {

        if(world.field_72995_K) {

            Color PROLONGATION = new Color(0.537254902f, 0.0f, 1.0f);
            for(int i = 0; i < 4; ++i) {

                double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                double y = caster.field_70163_u + 0.8D + world.field_73012_v.nextDouble();
                double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                // nextInt(40, 71) gives particle lifetimes from 40 to 70 inclusive.
                int randLife = ThreadLocalRandom.current().nextInt(40, 70+1);
                // The 0.8 added to y is taken off again here, so particles start between the feet
                // and one block above them.
                ParticlePrefab.CustomSuperExtended(world,"magic_particle", x, y- 0.8D, z,
                        0.0F, 0.1F, 0.0F, randLife, 0F,
                        0.4F + (world.field_73012_v).nextFloat() * 2.0F,
                        0.0f, 1.0F, 0F, 0F,  MagicColor.RandomColor(), MagicColor.RandomColor());
            }
            // Trace: a burst at 0 sets the timer to 40, the next 40 calls count it back down to 0,
            // and the 41st call after the burst fires again.
            if (timer == 0) {

                double x = caster.field_70165_t;
                double y = caster.field_70163_u + 0.8D;
                double z = caster.field_70161_v;

                ParticlePrefab.MagicStatic(world,"magic_explosion_empty", x, y, z, 0F, 0F, 0F,
                60, 0F, 4.0F, 1.0f, 0F, 0F, MagicColor.RandomColor(), MagicColor.RandomColor(), false);
                // The second ring is at foot level with scale 2.3, compared with 4.0 for the ring
                // at chest height.
                ParticlePrefab.MagicStatic(world,"magic_explosion_empty", x, y- 0.8D, z, 0F, 0F, 0F,
                        60, 0F, 2.3F, 1.0f, 0F, 0F, MagicColor.RandomColor(), MagicColor.RandomColor(), false);

                timer = 40;
                world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.MASTER, 0.7f, 1.0f, false);
            } else {
                timer--;
            }
        }
        // Returns true on both sides, because nothing here can fail.
        return true;
    }
}
