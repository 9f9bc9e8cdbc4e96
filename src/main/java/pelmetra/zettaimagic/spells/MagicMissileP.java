/*
 * Fires a PreciseMagicMissile using the shared arrow sequence. When field_72995_K is false, the
 * factory-made missile is aimed from func_70047_e() minus 0.1, takes the potency modifier as its
 * damage multiplier, gets addArrowExtras and is spawned. No particles are made, the Magic sound
 * plays at pitch 1.6 either way, and cast always returns true.
 */
package pelmetra.zettaimagic.spells;

import electroblob.wizardry.spell.SpellArrow;
import electroblob.wizardry.util.SpellModifiers;

import java.util.function.Function;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

import pelmetra.zettaimagic.entity.projectile.PreciseMagicMissile;
import pelmetra.zettaimagic.registers.Sounds;

public class MagicMissileP extends SpellArrow<PreciseMagicMissile> {

    public MagicMissileP(String modID, String name, Function<World, PreciseMagicMissile> arrowFactory) {
        super(modID, name, arrowFactory);
    }

    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers){

        if(!world.field_72995_K){

            PreciseMagicMissile projectile = this.arrowFactory.apply(world);
            projectile.aim(caster, this.calculateVelocity(projectile, modifiers, caster.func_70047_e()-0.1f));
            projectile.damageMultiplier = modifiers.get("potency");
            this.addArrowExtras(projectile, caster, modifiers);
            world.func_72838_d(projectile);

        }
        // The pitch of 1.6 sets this cast's sound apart from the 1.8 and 2 used by the other
        // missile spells.
        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Magic, SoundCategory.PLAYERS, 1f, 1.6f, false);

        return true;
    }

    /**
     * This delegates unchanged, so whether an NPC may cast follows SpellArrow's own rules.
     */
    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return super.canBeCastBy(npc, override);
    }
}
