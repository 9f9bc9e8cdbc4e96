/*
 * Slime-based minion whose targeting is cut down to finding the nearest EntityMob, and which holds
 * a lifetime and a caster UUID for the IRenda contract. The constructor calls func_70799_a(1,
 * true) and sets a 600-tick lifetime. The owner is stored by setOwnerId and read back by
 * func_184753_b, which gives null until it is set. onSpawn and onDespawn do nothing, and
 * hasParticleEffect always returns false.
 */
package pelmetra.zettaimagic.entity.mob;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAIFindEntityNearest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.world.World;

import pelmetra.zettaimagic.util.magic_lib.classes.IRenda;

public class EntitySlimeMinion extends EntitySlime implements IRenda {

    /**
     * Starts at -1, but the constructor always replaces it with 600; other code can change it
     * through setLifetime.
     */
    private int lifetime = -1;
    private UUID casterUUID;

    public EntitySlimeMinion(World worldIn) {
        super(worldIn);
        this.func_70799_a(1, true);
        this.setLifetime(600);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Empties the task entries the parent setup just added to field_70715_bh, so the EntityMob
        // finder added at priority 3 is the only entry left there.
        this.field_70715_bh.field_75782_a.clear();
        this.field_70715_bh.func_75776_a(3, new EntityAIFindEntityNearest(this, EntityMob.class));
    }

    @Override
    public void setLifetime(int ticks) {
        this.lifetime = ticks;
    }

    @Override
    public int getLifetime() {
        return this.lifetime;
    }

    @Override
    public void setOwnerId(UUID uuid) {
        this.casterUUID = uuid;
    }

    @Nullable
    @Override
    public UUID func_184753_b() {
        return this.casterUUID;
    }

    @Override
    public void onSpawn() {
    }

    @Override
    public void onDespawn() {
    }

    @Override
    public boolean hasParticleEffect() {
        return false;
    }
}
