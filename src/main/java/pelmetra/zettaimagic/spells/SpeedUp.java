/*
 * Buff spell that gives the caster a potion effect through SpellBuff's applyEffects, then adds
 * particles on the client and plays two sounds.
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

public class SpeedUp extends SpellBuff {
    public SpeedUp() {
        // The effect is passed as a supplier, so it is only read when the buff asks for it.
        super("zettaimagic", "speedup", 0.0f, 0.9372549f, 1.0f, () -> MobEffects.field_76424_c);
    }
    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        // The client always goes on, to show feedback; the server goes on only when applyEffects
        // succeeds and otherwise makes cast return false.
        if (applyEffects(caster, modifiers) || world.field_72995_K) {
            if (world.field_72995_K) {
                spawnParticles(world, caster, modifiers);
            }

            playSound(world, caster, ticksInUse, -1, modifiers);
            // This custom sound plays after SpellBuff's own playSound, at volume 0.7 and pitch
            // 1.0.
            world.func_184134_a(caster.field_70165_t,caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.PLAYERS,0.7f,1.0f,
                    false);

            return true;
        } else {
            return false;

        }
    }
}
