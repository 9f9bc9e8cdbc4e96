/*
 * Casts a missile spell from the caster. When world.field_72995_K is false, cast builds an
 * ExplosionCataclysmMissile from the factory given to the constructor, aims it, scales its damage
 * by the potency modifier and adds it to the world. When the flag is true, cast instead scatters
 * two batches of randomly coloured sparks and three static explosion effects around the caster.
 * The Spellcast2 sound is requested either way, and cast returns true in every case, so no failure
 * reaches the base spell. canBeCastBy only hands over to the SpellArrow version.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.spell.SpellArrow;
import electroblob.wizardry.util.SpellModifiers;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.entity.projectile.ExplosionCataclysmMissile;
import pelmetra.zettaimagic.registers.Sounds;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class ExplosionCataclysm extends SpellArrow<ExplosionCataclysmMissile> {


    /**
     * SpellArrow keeps the factory as arrowFactory, and cast calls it once for each cast where
     * field_72995_K is false, so every cast gets a fresh missile.
     */
    public ExplosionCataclysm(String modID, String name, Function<World, ExplosionCataclysmMissile> arrowFactory) {
        super(modID, name, arrowFactory);
    }

    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers){

        if(!world.field_72995_K){

            ExplosionCataclysmMissile projectile = arrowFactory.apply(world);
            // calculateVelocity gets a launch height of func_70047_e() minus 0.1, and aim turns
            // the result into the missile's motion away from the caster.
            projectile.aim(caster, calculateVelocity(projectile, modifiers, caster.func_70047_e()-0.1f));
            // Potency is copied onto the missile before addArrowExtras and before func_72838_d, so
            // the multiplier is already set when the entity joins the world.
            projectile.damageMultiplier = modifiers.get("potency");
            this.addArrowExtras(projectile, caster, modifiers);
            world.func_72838_d(projectile);

        }
        if(world.field_72995_K){

            for (int i = 0; i < 20; i++) {
                // x and z offsets span [-1, 2) because nextDouble()*3 is shifted back by only 1; a
                // draw of 0.5 gives +0.5. y ranges from 0.7 to 1.7 above the caster.
                double x = (caster.field_70165_t + (world.field_73012_v.nextDouble() * 3d) - 1d);
                double y = (caster.field_70163_u + 0.7D + world.field_73012_v.nextDouble());
                double z = (caster.field_70161_v + (world.field_73012_v.nextDouble() * 3d) - 1d);
                // nextInt excludes its upper bound, so the +1 makes the lifetime 50 to 100
                // inclusive.
                int randLife = ThreadLocalRandom.current().nextInt(50, 100 + 1);
                Random r = new Random();
                // 1 plus a float in [0, 1) times 0.5 gives values in [1, 1.5).
                float randomSize = (float) (1 + r.nextFloat() * (1.5-1)); //make it scale

                //make sparks
                ParticlePrefab.CustomSuperExtended(world, "gener_spark_2", x, y, z,
                        ((float)Math.random()-0.5f)*0.15f, ((float)Math.random()-0.5f)*0.15f, ((float)Math.random()-0.5f)*0.15f,
                        randLife,
                        0, randomSize, 0,
                        1, 0,
                        ((float)Math.random()-0.5f)*1, MagicColor.RandomColor(), MagicColor.RandomColor());
            }
            // The second batch of 10 sparks stays within [-1, 1) horizontally and lives 30 to 80
            // inclusive. It uses scales in [1.5, 2.0), since the base rises to 1.5 while the
            // spread stays 0.5.
            for (int i = 0; i < 10; i++) {
                double x = (caster.field_70165_t + (world.field_73012_v.nextDouble() * 2d) - 1d);
                double y = (caster.field_70163_u + 0.7D + world.field_73012_v.nextDouble());
                double z = (caster.field_70161_v + (world.field_73012_v.nextDouble() * 2d) - 1d);
                int randLife = ThreadLocalRandom.current().nextInt(30, 80 + 1);
                Random r = new Random();
                float randomSize = (float) (1.5 + r.nextFloat() * (1.5-1)); //make it scale

                //make sparks
                ParticlePrefab.CustomSuperExtended(world, "gener_spark_3", x, y, z,
                        ((float)Math.random()-0.5f)*0.15f, ((float)Math.random()-0.5f)*0.15f, ((float)Math.random()-0.5f)*0.15f,
                        randLife,
                        0, randomSize, 0,
                        1, 0,
                        ((float)Math.random()-0.5f)*1.4f, MagicColor.RandomColor(), MagicColor.RandomColor());
            }

            // The three static effects are centred on the caster, with the second raised 2.5
            // above. Each draws its own value in [-2.5, 2.5) from (random-0.5)*5.
            double x = caster.field_70165_t;
            double y = caster.field_70163_u;
            double z = caster.field_70161_v;

            //Static Particles
            ParticlePrefab.MagicStatic(world, "magic_explosion_empty",
                    x, y, z,
                    0, 0, 0,
                    50, 0,
                    10, 1, 0, ((float)Math.random()-0.5f)*5,
                    MagicColor.Explosion,
                    MagicColor.Explosion,
                    false);
            ParticlePrefab.MagicStatic(world, "magic_explosion",
                    x, y+2.5, z,
                    0, 0, 0,
                    50, 0,
                    10, 1, 0, ((float)Math.random()-0.5f)*5,
                    MagicColor.Explosion,
                    MagicColor.Explosion,
                    false);
            ParticlePrefab.MagicStatic(world, "magic_explosion_empty",
                    x, y, z,
                    0, 0, 0,
                    70, 0,
                    4, 1, 0, ((float)Math.random()-0.5f)*5,
                    MagicColor.Explosion,
                    MagicColor.Explosion,
                    false);


        }
        // This sits outside both branches, so the sound call is made whichever way field_72995_K
        // is set.
        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.PLAYERS, 1f, 2f, false);

        return true;
    }

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return super.canBeCastBy(npc, override);
    }
}
