/*
 * A buff spell that applies the effect supplied by the lambda through SpellBuff.applyEffects. When
 * that succeeds, cast plays the buff's own sound and then Spellcast2.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.spell.SpellBuff;
import electroblob.wizardry.util.SpellModifiers;

import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.registers.Sounds;

public class LuckyCharm extends SpellBuff {

    public LuckyCharm() {
        super("zettaimagic", "lucky_charm", 0.0f, 1.0f, 0.2f, () -> MobEffects.field_188425_z);

    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {

        // applyEffects is evaluated before the field_72995_K test, so it runs on both sides. When
        // field_72995_K is true the cast succeeds even if applyEffects returned false, and
        // particles are spawned only in that case.
        if (applyEffects(caster, modifiers) || world.field_72995_K) {
            if (world.field_72995_K) spawnParticles(world, caster, modifiers);
            playSound(world, caster, ticksInUse, -1, modifiers);
            world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.PLAYERS, 0.7f, 1.0F, false);
            return true;
        } else {
            return false;
        }
    }

}
