/*
 * Builds a continuous area spell that presses enemies toward the ground and cuts their earth
 * resistance. In the Nether or the End, each call is refused and the casting player gets an
 * action-bar message. Otherwise each target is slowed hard, pushed down and given the resistance
 * cut. On the first target of a cast, arrows, throwables and dropped items near the spell origin
 * are pushed down too, and a client-side leyline marks each target.
 */
package pelmetra.zettaimagic.spells.high_magic.nature;

import electroblob.wizardry.item.SpellActions;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.SpellAreaEffect;
import electroblob.wizardry.util.EntityUtils;
import electroblob.wizardry.util.SpellModifiers;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.text.translation.I18n;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import pelmetra.zettaimagic.api.system.ZItems;
import pelmetra.zettaimagic.effects.ZettaiEffects;
import pelmetra.zettaimagic.util.MagicColor;
import pelmetra.zettaimagic.util.ParticlePrefab;

public class NaturePressure extends SpellAreaEffect
{
    public NaturePressure() {
        // The true flag makes the spell continuous, and targetAllies(false) keeps allies out of
        // the target set.
        super("zettaimagic", "nature_pressure", SpellActions.SUMMON, true);
        targetAllies(false);
        addProperties("res_cut_ticks");
    }
    @Override
    protected boolean affectEntity(World world, Vec3d origin, @Nullable EntityLivingBase caster, EntityLivingBase target, int targetCount, int ticksInUse, SpellModifiers modifiers) {
        // Dimension IDs -1 and 1 are the vanilla Nether and End. The check runs once per target,
        // so the message can repeat within a single cast.
        if (world.provider.getDimension() == -1 || world.provider.getDimension() == 1)
        {
            // Passing true to sendStatusMessage shows the text on the action bar rather than in
            // chat. Casters that are not players get no message.
            if (caster instanceof EntityPlayer) ((EntityPlayer)caster).sendStatusMessage(new TextComponentString(I18n.translateToLocalFormatted("spell.zettaimagic:nature_pressure.wrong_dim")), true);
            return false;
        }
        // Global effect:
        target.addPotionEffect(new PotionEffect(MobEffects.SLOWNESS, 320, 200));
        // Together with the slowness above (amplifier 200 for 320 ticks, or 16 seconds), this adds
        // 0.5 of downward speed to whatever velocity the target already has.
        target.addVelocity(0, -0.5d, 0);
        // The duration in ticks is the res_cut_ticks property declared in the constructor.
        target.addPotionEffect(new PotionEffect(ZettaiEffects.cut_res_earth, getProperty("res_cut_ticks").intValue()));
        // Pull down arrows, throwables & items.
        // Done only for the first target, so each arrow in range is pushed down once per cast.
        if (targetCount == 0) {
            // effect_radius is the base area property, and the blast upgrade modifier scales it.
            // The search is centred on the spell origin, not on the current target.
            double radius = getProperty("effect_radius").floatValue() * modifiers.get(WizardryItems.blast_upgrade);
            // The radius is effect_radius times the blast upgrade modifier, for example
            // 4 × 1.5 = 6.
            List<EntityArrow> arrows = EntityUtils.getEntitiesWithinRadius(radius, origin.x, origin.y, origin.z, world, EntityArrow.class);
            List<EntityThrowable> throwables = EntityUtils.getEntitiesWithinRadius(radius, origin.x, origin.y, origin.z, world, EntityThrowable.class);
            List<EntityItem> items = EntityUtils.getEntitiesWithinRadius(radius, origin.x, origin.y, origin.z, world, EntityItem.class);
            // All three lists are sorted from nearest to farthest by squared distance to the
            // origin before the pushes are applied.
            arrows.sort(Comparator.comparingDouble(e -> e.getDistanceSq(origin.x, origin.y, origin.z)));
            throwables.sort(Comparator.comparingDouble(e -> e.getDistanceSq(origin.x, origin.y, origin.z)));
            items.sort(Comparator.comparingDouble(e -> e.getDistanceSq(origin.x, origin.y, origin.z)));
            // Every projectile and item gets the same 0.5 downward push as the living targets,
            // however far away it is.
            for (EntityArrow entity : arrows) entity.addVelocity(0, -0.5d, 0);
            for (EntityThrowable entity : throwables) entity.addVelocity(0, -0.5d, 0);
            for (EntityItem entity : items) entity.addVelocity(0, -0.5d, 0);
        }
        // The marker is drawn only on the client, at the target's position.
        if (world.isRemote)	ParticlePrefab.MagicStaticStaying(world, "leyline", target.posX, target.posY, target.posZ, 0, 0, 0, 2, 0, 3, 1, 0, 0, MagicColor.Nature, MagicColor.Nature, false);
        // Every target outside the two blocked dimensions counts as affected.
        return true;
    }
    public boolean applicableForItem(Item item) { return (item == ZItems.zettai_book) || (item == ZItems.zettai_scroll); }
}
