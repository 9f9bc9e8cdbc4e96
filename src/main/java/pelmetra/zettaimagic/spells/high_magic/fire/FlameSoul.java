/*
 * Builds an area spell that blinds each enemy in range and applies a flame-resistance cut for a
 * configurable time. SpellAreaEffect calls affectEntity once per living target. Each call draws
 * client-side particles around the caster and the target, applies both potion effects, and plays a
 * sound on both. The duration of the resistance cut comes from the res_cut_ticks property that the
 * constructor declares.
 */
package pelmetra.zettaimagic.spells.high_magic.fire;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.SpellAreaEffect;
import electroblob.wizardry.util.SpellModifiers;
import electroblob.wizardry.util.SpellProperties;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.api.system.registers.Sounds;
import pelmetra.zettaimagic.effects.ZettaiEffects;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class FlameSoul extends SpellAreaEffect
{
    public FlameSoul()
    {
        // The final false makes this a single-cast area spell, not a continuous one.
        super("zettaimagic", "flame_soul", SpellActions.SUMMON, false);
        soundValues(0.7F, 0.5f, 1.2f);
        targetAllies(false);
        // Declares res_cut_ticks so that getProperty can read it in affectEntity.
        addProperties("res_cut_ticks");
    }

    protected boolean affectEntity(World world, Vec3d origin, @Nullable EntityLivingBase caster, EntityLivingBase target, int targetCount, int ticksInUse, SpellModifiers modifiers)
    {
        // Particles are drawn only on the client and need a caster. Because they sit inside the
        // per-target call, the two rings are drawn again for each target: one at the caster and
        // one 20 blocks above.
        if (caster != null && world.isRemote)
        {
            ParticlePrefab.MagicSizing(world, "magic_explosion_empty", caster.posX, caster.posY, caster.posZ, 0, 0, 0, 200, 0, 0, 150, 1, 0, 15, MagicColor.Explosion, MagicColor.Explosion, false);
            ParticlePrefab.MagicSizing(world, "magic_explosion_empty", caster.posX, caster.posY + 20, caster.posZ, 0, 0, 0, 200, 0, 0, 125, 1, 0, 15, MagicColor.Explosion, MagicColor.Explosion, false);
            ParticlePrefab.MagicStaticStaying(world, "leyline", target.posX, target.posY, target.posZ, 0, 0, 0, 40, 0.1f, 3, 1, 0, 10, MagicColor.Explosion, MagicColor.Explosion, false);
        }
        if (target != null) {
            // 480 / 4 = 120 ticks, or six seconds of blindness.
            target.addPotionEffect(new PotionEffect(MobEffects.BLINDNESS, 480 / 4));
            SpellProperties.init();
            // The duration in ticks is the res_cut_ticks property, which is read fresh on every
            // target.
            target.addPotionEffect(new PotionEffect(ZettaiEffects.cut_res_flame, getProperty("res_cut_ticks").intValue()));
            if (caster != null) caster.playSound(Sounds.speedup, 0.5f, 1.2f);
            target.playSound(Sounds.speedup, 0.5f, 1.2f);
            // Returning true counts this target as affected. A null target returns false below.
            return true;
        }
        return false;
    }
    public boolean applicableForItem(Item item) {
        return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
    }
}
