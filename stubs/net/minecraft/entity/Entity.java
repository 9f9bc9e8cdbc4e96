// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

/**
 * A thing in a world: position, motion under gravity until it stands on a block, fall distance,
 * fire. No other physics.
 */
public abstract class Entity {
    private static final double GRAVITY = 0.08D;

    public World field_70170_p;
    /** Set on the server when the entity's motion is to be sent to the clients (a player moves itself). */
    public boolean field_70133_I;
    public float field_70143_R;
    public int field_70173_aa;
    public float rotationYaw;
    public float rotationPitch;
    protected final float width;
    protected final float height;
    private double x, y, z;
    private Vector3d motion = Vector3d.ZERO;
    private boolean onGround;
    private boolean sneaking;
    private boolean removed;
    private int fire;
    protected boolean immuneToFire;

    protected Entity(World world, float width, float height) {
        this.field_70170_p = world;
        this.width = width;
        this.height = height;
    }

    public World func_130014_f_() { return field_70170_p; }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.onGround = field_70170_p.isSolid(new BlockPos(x, y - 0.01D, z));
    }

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }

    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }

    public AxisAlignedBB func_174813_aQ() { return new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    public float func_70047_e() { return height * 0.85F; }

    public Vector3d func_174824_e(float partialTicks) { return new Vector3d(x, y + func_70047_e(), z); }

    /** Unit vector of where the entity looks: yaw 0 looks towards +z, pitch 90 straight down. */
    public Vector3d func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(rotationYaw), pitch = Math.toRadians(rotationPitch);
        return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float func_70111_Y() { return 0.0F; }

    /** The entity at the bottom of what this one rides; it rides nothing, so itself. */
    public Entity func_184208_bv() { return this; }

    public boolean canRiderInteract() { return false; }

    public float func_70032_d(Entity other) { return (float) Math.sqrt(func_213303_ch().func_72436_e(other.func_213303_ch())); }

    public Vector3d getMotion() { return motion; }

    public void func_213293_j(double x, double y, double z) { motion = new Vector3d(x, y, z); }

    public boolean func_233570_aj_() { return onGround; }

    public boolean func_225608_bj_() { return sneaking; }

    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    /** Burns for the seconds given, unless already burning longer. */
    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    public void func_70066_B() { fire = 0; }

    public boolean isBurning() { return fire > 0; }

    public int getFireTimer() { return fire; }

    public boolean func_230279_az_() { return immuneToFire; }

    /** Makes the entity one that fire cannot hurt, as some mobs are. */
    public void setImmuneToFire(boolean immune) { immuneToFire = immune; }

    public boolean func_70075_an() { return true; }

    public boolean func_70090_H() { return false; }

    /** Light at the entity, 0 to 1. */
    public float func_70013_c() { return field_70170_p.getLight(func_233580_cy_()) / 15.0F; }

    public ITextComponent func_200200_C_() { return new StringTextComponent(getClass().getSimpleName()); }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184134_a(x, y, z, sound, SoundCategory.NEUTRAL, volume, pitch, false);
    }

    /** Plain entities take no damage. */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    protected void copyEntityFrom(Entity other) {
        x = other.x; y = other.y; z = other.z;
        motion = other.motion;
        onGround = other.onGround;
        sneaking = other.sneaking;
        fire = other.fire;
        field_70143_R = other.field_70143_R;
        rotationYaw = other.rotationYaw;
        rotationPitch = other.rotationPitch;
    }

    public boolean isAlive() { return !removed; }

    public void remove() { removed = true; }

    public void tick() {
        baseTick();
        move();
    }

    protected void baseTick() {
        field_70173_aa++;
        if (fire > 0) {
            if (immuneToFire) fire = Math.max(0, fire - 4);
            else {
                if (fire % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
                fire--;
            }
        }
    }

    /** Moves by the motion; falling adds to the fall distance until the entity lands on a solid block. */
    protected void move() {
        if (onGround && motion.func_82617_b() <= 0 && motion.func_82615_a() == 0 && motion.func_82616_c() == 0) return;
        double nx = x + motion.func_82615_a(), ny = y + motion.func_82617_b(), nz = z + motion.func_82616_c();
        boolean landed = motion.func_82617_b() < 0 && field_70170_p.isSolid(new BlockPos(nx, ny, nz));
        if (landed) {
            ny = Math.floor(ny) + 1;
            x = nx; y = ny; z = nz;
            onGround = true;
            motion = Vector3d.ZERO;
            onLanding();
            field_70143_R = 0;
            return;
        }
        if (motion.func_82617_b() < 0) field_70143_R -= motion.func_82617_b();
        x = nx; y = ny; z = nz;
        onGround = field_70170_p.isSolid(new BlockPos(x, y - 0.01D, z));
        motion = new Vector3d(motion.func_82615_a() * 0.91D, onGround ? 0 : (motion.func_82617_b() - GRAVITY) * 0.98D, motion.func_82616_c() * 0.91D);
    }

    /** Called on landing, before the fall distance is cleared. */
    protected void onLanding() {
    }
}
