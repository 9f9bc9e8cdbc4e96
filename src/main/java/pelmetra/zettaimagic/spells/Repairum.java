/*
 * Repairs the item in the caster's off hand by lowering its damage by 50 per cast, provided that
 * item is damageable and already damaged. The particles and the sound play whether or not anything
 * was repaired. The return value reports whether a repair happened.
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

public class Repairum extends Spell {

    public Repairum()
    {
        super("zettaimagic", "repairum", SpellActions.THRUST, false);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {

        boolean Ready = false;
        // stack and item are both read from the off hand: stack is used for the emptiness check
        // and item is the one whose damage changes.
        ItemStack stack = caster.field_71071_by.field_70458_d.func_184592_cb();
        ItemStack item = caster.field_71071_by.field_70458_d.func_184586_b(EnumHand.OFF_HAND);
        int remaining = item.func_77958_k() - item.func_77952_i();

        if (!stack.func_190926_b()) {
            // Only damageable, already damaged items in the off hand get repaired
            if (item.func_77951_h() && item.func_77984_f()) {
                // Example: damage 120 becomes 70, so one cast restores 50 points of durability.
                item.func_77964_b(item.func_77952_i() - 50);
                Ready = true;
            } else {
                Ready = false;
            }
        } else {
            Ready = false;
        }

        // Particles are drawn on the client only, but the sound below plays on both sides.
        if(world.field_72995_K) {

            for(int i = 0; i < 10; ++i) {
                double x = caster.field_70165_t + world.field_73012_v.nextDouble() * 2.0D - 1.0D;
                double y = caster.field_70163_u + 0.1D + world.field_73012_v.nextDouble();
                double z = caster.field_70161_v + world.field_73012_v.nextDouble() * 2.0D - 1.0D;

                ParticlePrefab.CustomColor(world, "magic_particle",x, y, z, 0.0F, 0.1F, 0.0F,
                        30, 0F,
                        0.4F + (world.field_73012_v).nextFloat() * 2.0F,
                        0.0f, MagicColor.Sorcery,  Color.WHITE);
            }
            // One static repair emblem at the caster's feet, lasting 30 ticks, with one random
            // value in [-0.5, 0.5) passed per cast.
            ParticlePrefab.MagicStatic(world,"magic_repairum", caster.field_70165_t, caster.field_70163_u + 0.1D, caster.field_70161_v, 0F, 0F, 0F,
                    30, 0F, 4.0F, 1.0f, 0F, ((float)Math.random() - 0.5F )*1.0f, MagicColor.Sorcery,
                    Color.WHITE, false);
        }

        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast3, SoundCategory.MASTER, 0.7f, 0.8f, false);

        // false means no repair took place, for example when the off hand is empty or the item is
        // at full durability.
        if(Ready) {
            return true;
        } else {
            return false;}
}



}
