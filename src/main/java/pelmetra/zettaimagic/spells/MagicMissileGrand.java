/*
 * Fires a GrandMagicMissile. When field_72995_K is false, cast aims the factory-made missile,
 * copies the potency modifier to its damage multiplier, applies addArrowExtras and spawns it.
 * Three repairum particles coloured from magenta to cyan are then requested around the caster, and
 * the Magic sound plays at pitch 2. cast returns true every time, and canBeCastBy only delegates
 * to SpellArrow.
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

import pelmetra.zettaimagic.entity.projectile.GrandMagicMissile;
import pelmetra.zettaimagic.registers.Sounds;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class MagicMissileGrand extends SpellArrow<GrandMagicMissile> {

    public MagicMissileGrand(String modID, String name, Function<World, GrandMagicMissile> arrowFactory) {
        super(modID, name, arrowFactory);
    }

    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers){

        if(!world.field_72995_K){

            GrandMagicMissile projectile = this.arrowFactory.apply(world);
            projectile.aim(caster, this.calculateVelocity(projectile, modifiers, caster.func_70047_e()-0.1f));
            projectile.damageMultiplier = modifiers.get("potency");
            this.addArrowExtras(projectile, caster, modifiers);
            world.func_72838_d(projectile);

        }

        // This block tests the same condition as the one above, so the particles are requested in
        // exactly the casts that spawn the missile.
        if(!world.field_72995_K){
            for (int i = 0; i < 3; i++) {
                // Offsets lie in [-1, 1) horizontally and from 0.7 to 1.7 above the caster.
                double x = (caster.field_70165_t + (world.field_73012_v.nextDouble() * 2d) - 1d);
                double y = (caster.field_70163_u + 0.7D + world.field_73012_v.nextDouble());
                double z = (caster.field_70161_v + (world.field_73012_v.nextDouble() * 2d) - 1d);

                //Repair Particles
                ParticlePrefab.CustomSuperExtended(world, "magic_repairum", x, y, z,
                        0, 0, 0,
                        25, 0,
                        1, 4, 1, 0, ((float)Math.random()-0.5f)*1,
                        Color.MAGENTA,
                        Color.CYAN);
            }
        }

        // This is reached regardless of field_72995_K.
        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Magic, SoundCategory.PLAYERS, 1f, 2f, false);

        return true;
    }

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return super.canBeCastBy(npc, override);
    }
}
