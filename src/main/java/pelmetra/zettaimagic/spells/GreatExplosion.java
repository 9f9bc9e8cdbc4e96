/*
 * Launches a GreatExplosionMissile using the same sequence as the other arrow spells. When
 * world.field_72995_K is false, the factory-made missile is aimed from just below func_70047_e(),
 * given the potency modifier as its damage multiplier, extended with addArrowExtras and spawned.
 * When the flag is true, ten red-to-orange magic particles appear around the caster instead. The
 * sound is requested either way and cast always returns true.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.spell.SpellArrow;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;
import java.util.function.Function;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.entity.projectile.GreatExplosionMissile;
import pelmetra.zettaimagic.registers.Sounds;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class GreatExplosion extends SpellArrow<GreatExplosionMissile> {


    public GreatExplosion(String modID, String name, Function<World, GreatExplosionMissile> arrowFactory) {
        super(modID, name, arrowFactory);
    }

    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers){


        if(!world.field_72995_K){

            GreatExplosionMissile projectile = this.arrowFactory.apply(world);
            projectile.aim(caster, this.calculateVelocity(projectile, modifiers, caster.func_70047_e()-0.1f));
            projectile.damageMultiplier = modifiers.get("potency");
            this.addArrowExtras(projectile, caster, modifiers);
            world.func_72838_d(projectile);

        }

        if(world.field_72995_K){
            for (int i = 0; i < 10; i++) {
                // Horizontal offsets lie in [-1, 1) and heights run from 0.1 to 1.1 above the
                // caster. The middle float argument below is 0.4 plus nextFloat()*2, so it falls
                // in [0.4, 2.4).
                double x = (caster.field_70165_t + (world.field_73012_v.nextDouble() * 2d) - 1d);
                double y = (caster.field_70163_u + 0.1D + world.field_73012_v.nextDouble());
                double z = (caster.field_70161_v + (world.field_73012_v.nextDouble() * 2d) - 1d);

                ParticlePrefab.CustomColor(world, "magic_particle",
                        x, y, z,
                        0, 0.1f, 0,
                        30,
                        0, (float) (0.4 + world.field_73012_v.nextFloat()*(2f)), 0,
                        Color.RED,
                        Color.ORANGE);
            }
        }

        // This is reached on both values of field_72995_K, not only after the missile is spawned.
        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.PLAYERS, 1f, 2f, false);

        return true;
    }

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return super.canBeCastBy(npc, override);
    }
}
