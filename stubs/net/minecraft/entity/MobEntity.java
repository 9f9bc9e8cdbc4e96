// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A plain mob: it stands, is hurt and hits back when told to. */
public class MobEntity extends LivingEntity {
    public MobEntity(World world) { super(world, 0.6F, 1.95F); }

    /** A melee hit of 2 points. */
    public boolean attackEntityAsMob(Entity target) { return target.func_70097_a(DamageSource.func_76358_a(this), 2.0F); }
}
