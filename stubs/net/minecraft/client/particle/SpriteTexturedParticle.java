// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.world.ClientWorld;

/** A particle drawn with one sprite at a scale. */
public abstract class SpriteTexturedParticle extends Particle {
    protected float field_70544_f = 0.1F * (rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
    protected String sprite;

    protected SpriteTexturedParticle(ClientWorld world, double x, double y, double z) { super(world, x, y, z); }

    protected SpriteTexturedParticle(ClientWorld world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    @Override
    public Particle func_70541_f(float scale) {
        field_70544_f *= scale;
        return this;
    }

    public float getScale() { return field_70544_f; }

    public void func_217568_a(IAnimatedSprite sprites) { sprite = sprites.get(field_70546_d, field_70547_e); }
}
