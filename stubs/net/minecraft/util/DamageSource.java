// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    /**
     * Unlike Minecraft, no source here bypasses armour (magic, onFire and fall do there), and
     * projectile and explosion are never set, so both always read false.
     */
    public static final DamageSource field_76376_m = new DamageSource("magic").setMagic();
    public static final DamageSource field_76372_a = new DamageSource("inFire").setFire();
    public static final DamageSource field_76370_b = new DamageSource("onFire").setFire();
    public static final DamageSource FALL = new DamageSource("fall");

    public final String damageType;
    private boolean magic, fire, projectile, explosion;

    public DamageSource(String damageType) { this.damageType = damageType; }

    public DamageSource setMagic() { magic = true; return this; }

    public DamageSource setFire() { fire = true; return this; }

    /** Melee hit by a player. */
    public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }

    /** Melee hit by a mob. */
    public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }

    public boolean func_82725_o() { return magic; }

    public boolean func_76347_k() { return fire; }

    public boolean func_76352_a() { return projectile; }

    public boolean func_94541_c() { return explosion; }

    @Nullable
    public Entity func_76364_f() { return null; }

    @Nullable
    public Entity func_76346_g() { return null; }
}
