// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    private final Entity source;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.source = source;
    }

    @Override
    public Entity func_76364_f() { return source; }

    @Override
    public Entity func_76346_g() { return source; }
}
