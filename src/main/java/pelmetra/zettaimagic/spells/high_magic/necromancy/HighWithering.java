/*
 * Builds a necromancy area spell that blinds and weakens each enemy in range and applies a
 * necromancy-resistance cut. SpellAreaEffect calls affectEntity once per target. On the client,
 * each call draws dark rings at the caster and a cloud over the target. On both sides it applies
 * the three effects and layers two sounds on the target, and on the caster if there is one.
 */
package pelmetra.zettaimagic.spells.high_magic.necromancy;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.spell.SpellAreaEffect;
import electroblob.wizardry.util.SpellModifiers;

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

public class HighWithering extends SpellAreaEffect
{
    public HighWithering()
    {
        // The final false makes this a single-cast spell, not a continuous one.
        super("zettaimagic", "high_withering", SpellActions.SUMMON, false);
        soundValues(0.7F, 0.5f, 1.2f);
        targetAllies(false);
        addProperties("res_cut_ticks");
    }

    protected boolean affectEntity(World world, Vec3d origin, @Nullable EntityLivingBase caster, EntityLivingBase target, int targetCount, int ticksInUse, SpellModifiers modifiers)
    {
        // The cloud is drawn for every target, but the two rings need a caster. They are redrawn
        // for each target: one at the caster and one 20 blocks higher.
        if (world.isRemote)
        {
            if (caster != null)
            {
                ParticlePrefab.MagicSizing(world, "magic_explosion_empty", caster.posX, caster.posY, caster.posZ, 0, 0, 0, 200, 0, 0, 200, 1, 0, 15, MagicColor.Darkness, MagicColor.Darkness, false);
                ParticlePrefab.MagicSizing(world, "magic_explosion_empty", caster.posX, caster.posY + 20, caster.posZ, 0, 0, 0, 200, 0, 0, 200, 1, 0, 15, MagicColor.Darkness, MagicColor.Darkness, false);
            }
            // The cloud appears 2.1 blocks above the target's feet.
            ParticlePrefab.CustomSuperExtended (world, "cloud", target.posX, target.posY + 2.1f, target.posZ, 0, 0, 0, 40, 0.1f, 14, 4, 0.6f, 0, -5, MagicColor.Darkness, MagicColor.Darkness);
        }
        if (target != null) {
            // 960 / 3 = 320 ticks, so blindness and, on the next line, weakness each last 16
            // seconds.
            target.addPotionEffect(new PotionEffect(MobEffects.BLINDNESS, 960 / 3));
            target.addPotionEffect(new PotionEffect(MobEffects.WEAKNESS, 960 / 3));
            // The duration in ticks is the res_cut_ticks property declared in the constructor.
            target.addPotionEffect(new PotionEffect(ZettaiEffects.cut_res_necromancy, getProperty("res_cut_ticks").intValue()));
            // The speedup and dark_aura sounds play together, on the caster here and on the target
            // below.
            if (caster != null)
            {
                caster.playSound(Sounds.speedup, 0.5f, 1.2f);
                caster.playSound(Sounds.dark_aura, 0.5f, 1f);
            }
            target.playSound(Sounds.speedup, 0.5f, 1.2f);
            target.playSound(Sounds.dark_aura, 0.5f, 1f);
            return true;
        }
        // A null target is not counted as affected.
        return false;
    }
    /**
     * Only the Zettai book and scroll may hold this spell. Any other item returns false.
     */
    public boolean applicableForItem(Item item) {
        return item == ZItems.zettai_book || item == ZItems.zettai_scroll;
    }
}
