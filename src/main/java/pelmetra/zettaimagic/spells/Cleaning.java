/*
 * Buff spell that applies the effects inherited from SpellBuff, then plays cast sounds and shows
 * two icy particle bursts around the caster. The constructor gives the parent three floats and two
 * effect suppliers, and cast adds its own sound and particle layer on top of the parent's
 * applyEffects.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.spell.SpellBuff;
import electroblob.wizardry.util.SpellModifiers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class Cleaning extends SpellBuff{

    public Cleaning() {
        // The suppliers are lambdas, so the MobEffects fields are read only when the parent calls
        // them, not when this object is built.
        super("zettaimagic", "cleaning", 0.0F, 0.8352941F, 1.0F, () -> MobEffects.field_76424_c, () -> MobEffects.field_76437_t);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        // Because && evaluates left to right, applyEffects runs on every call; the early false
        // return happens only when it fails and field_72995_K is false, so with field_72995_K true
        // the cast always goes on to return true.
        if(!this.applyEffects(caster, modifiers) && !world.field_72995_K) {
            return false;
        } else {
            if (world.field_72995_K) {
                spawnParticles(world, caster, modifiers);
            }

            playSound(world, caster, ticksInUse, -1, modifiers);
            world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.PLAYERS, 0.7F, 1.0F, false);
            ParticlePrefab.MagicStatic(world, "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, 0.0F, 0.1F, 0.0F, 30, 0.0F, 5.0F, 1.0F, 0.0F, 5.0F, MagicColor.Icy, MagicColor.Icy, false);
            // This burst mirrors the one above: it starts 2 blocks higher, its vertical value is
            // -0.1 instead of 0.1, and its -5.0 argument is the negated 5.0.
            ParticlePrefab.MagicStatic(world, "magic_explosion_empty", caster.field_70165_t, caster.field_70163_u + 2.0, caster.field_70161_v, 0.0F, -0.1F, 0.0F, 30, 0.0F, 5.0F, 1.0F, 0.0F, -5.0F, MagicColor.Icy, MagicColor.Icy, false);

            return true;
        }
    }

}
