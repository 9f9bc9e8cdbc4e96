// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.BlockPos;

/** A particle: it moves by its motion, falls by its gravity and expires at its maximum age. */
public abstract class Particle {
    protected static final Random rand = new Random();
    protected final ClientWorld world;
    protected double field_187123_c, field_187124_d, field_187125_e;
    protected double field_187126_f, field_187127_g, field_187128_h;
    protected double field_187129_i, field_187130_j, field_187131_k;
    protected boolean field_190017_n = true;
    protected float field_70545_g;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float alpha = 1.0F;
    private boolean expired;

    protected Particle(ClientWorld world, double x, double y, double z) {
        this.world = world;
        this.field_187123_c = this.field_187126_f = x;
        this.field_187124_d = this.field_187127_g = y;
        this.field_187125_e = this.field_187128_h = z;
        this.field_70547_e = (int) (4.0F / (rand.nextFloat() * 0.9F + 0.1F));
    }

    protected Particle(ClientWorld world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(world, x, y, z);
        this.field_187129_i = xSpeed;
        this.field_187130_j = ySpeed;
        this.field_187131_k = zSpeed;
    }

    /**
     * Ignores the scale in this stub, while Minecraft's base particle resizes its bounding box by
     * it.
     */
    public Particle func_70541_f(float scale) { return this; }

    public void func_187114_a(int maxAge) { this.field_70547_e = maxAge; }

    public void func_187112_i() { expired = true; }

    public boolean isAlive() { return !expired; }

    public void func_82338_g(float alpha) { this.alpha = alpha; }

    public float getAlpha() { return alpha; }

    public int getMaxAge() { return field_70547_e; }

    public double getPosY() { return field_187127_g; }

    /**
     * Minecraft moves the particle with block collision and then scales its motion by 0.98 each
     * tick, but this stub adds the motion to the position as it is.
     */
    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        field_187130_j -= 0.04D * field_70545_g;
        field_187126_f += field_187129_i;
        field_187127_g += field_187130_j;
        field_187128_h += field_187131_k;
    }

    /** Packed light: sky light in bits 20 to 23, block light in bits 4 to 7. */
    public int func_189214_a(float partialTicks) {
        int light = world.getLight(new BlockPos(field_187126_f, field_187127_g, field_187128_h));
        return light << 20 | light << 4;
    }

    public abstract IParticleRenderType func_217558_b();
}
