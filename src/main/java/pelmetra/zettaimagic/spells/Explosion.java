/*
 * Arrow-type spell that fires an ExplosionMissile made by the factory passed to the constructor.
 * cast builds, aims and spawns the missile only where field_72995_K is false, scaling its
 * damageMultiplier by the potency modifier. It then plays a sound on both sides and always reports
 * success.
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

import pelmetra.zettaimagic.entity.projectile.ExplosionMissile;
import pelmetra.zettaimagic.registers.Sounds;

public class Explosion extends SpellArrow<ExplosionMissile> {

    public Explosion(String modID, String name, Function<World, ExplosionMissile> arrowFactory) {
        super(modID, name, arrowFactory);
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {

        if (!world.field_72995_K) {

            ExplosionMissile projectile = this.arrowFactory.apply(world);
            // The launch height given to calculateVelocity is the caster's func_70047_e() minus
            // 0.1.
            projectile.aim(caster, calculateVelocity(projectile, modifiers, caster.func_70047_e() - 0.1f));
            // The missile takes the potency value as it is, so a potency of 1.5 gives a
            // damageMultiplier of 1.5.
            projectile.damageMultiplier = modifiers.get("potency");
            addArrowExtras(projectile, caster, modifiers);
            // The missile is added to the world only after aiming, damage and extras are set.
            world.func_72838_d(projectile);
        }

        world.func_184134_a(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v, Sounds.Spellcast2, SoundCategory.PLAYERS, 1F, 2F, false);
        return true;
    }

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        // Adds no rule of its own and returns the parent's answer unchanged.
        return super.canBeCastBy(npc, override);
    }


}
