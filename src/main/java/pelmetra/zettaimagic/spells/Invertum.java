/*
 * Turns the caster's off-hand item into experience. cast reads the off-hand stack twice, through
 * func_184592_cb and func_184586_b(EnumHand.OFF_HAND). If the item passes func_77984_f and is not
 * yet at its maximum, cast raises its damage to func_77958_k and grants experience scaled from
 * that damage. This step has no field_72995_K guard, so it runs on whichever side cast is called.
 * Particles appear only when field_72995_K is true, and the return value reports whether the item
 * was used.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class Invertum extends Spell {
    public Invertum() {
        super("zettaimagic", "invertum", SpellActions.THRUST, false);
    }

    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        // Ends up true only when the stack is not empty and the item passes func_77984_f and is not
        // yet fully damaged. The particles and sound below run either way.
        boolean Ready = false;

        // Only this stack's emptiness is tested; the other read, item, is the one checked and
        // damaged.
        ItemStack stack = caster.field_71071_by.field_70458_d.func_184592_cb();
        ItemStack item = caster.field_71071_by.field_70458_d.func_184586_b(EnumHand.OFF_HAND);

        // Fully damages the off-hand item in exchange for experience
        if (!stack.func_190926_b())
           if (item.func_77984_f() && item.func_77952_i() < item.func_77958_k()){
               item.func_77964_b(item.func_77958_k());
               // Experience is the damage read back after the set, divided by 8 with integer
               // division. A maximum of 250 gives 31, and any maximum below 8 gives 0.
               caster.func_71023_q(item.func_77952_i()/8);
               Ready = true;
           }else Ready = false;
        else Ready = false;



        if(world.field_72995_K){
            for (int i = 0; i < 10; i++) {
                // The ten particles scatter within [-1, 1) horizontally and 0.1 to 1.1 up, and
                // each gets a random float argument in [0.4, 2.4).
                double x = (caster.field_70165_t + (world.field_73012_v.nextDouble() * 2d) - 1d);
                double y = (caster.field_70163_u + 0.1D + world.field_73012_v.nextDouble());
                double z = (caster.field_70161_v + (world.field_73012_v.nextDouble() * 2d) - 1d);

                ParticlePrefab.CustomColor(world, "magic_particle",
                        x, y, z,
                        0, 0.1f, 0,
                        30,
                        0, (float) (0.4 + world.field_73012_v.nextFloat()*(2f)), 0,
                        MagicColor.Sorcery,
                        Color.WHITE);
            }
            //Repair Particles
            ParticlePrefab.MagicStatic(world, "magic_repairum",
                    caster.field_70165_t, caster.field_70163_u + 0.1D, caster.field_70161_v,
                    0, 0, 0,
                    30, 0,
                    4, 1, 0, ((float)Math.random()-0.5f)*1,
                    MagicColor.Sorcery,
                    Color.WHITE,
                    false);

            // This second repairum effect sits 0.5 above the caster's position, against 0.1 for
            // the first, and takes 2 instead of 4 in the matching argument.
            ParticlePrefab.MagicStatic(world, "magic_repairum",
                    caster.field_70165_t, caster.field_70163_u + 0.5D, caster.field_70161_v,
                    0, 0, 0,
                    30, 0,
                    2, 1, 0, ((float)Math.random()-0.5f)*1,
                    MagicColor.Sorcery,
                    Color.WHITE,
                    false);

        }

        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast3, SoundCategory.MASTER, 0.7f, 0.8f, false);

        if (Ready) return true; else return false;
    }
}
