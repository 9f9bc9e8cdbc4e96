/*
 * Spawns particle effects around a point in a World. createCircle and createWaves walk the surface
 * cells of a cube of half-width size and give each particle a velocity along its jittered offset.
 * createCircle places particles on those cells, while createWaves releases them all from the
 * centre with only horizontal motion. The createRandomly overloads scatter count particles using
 * offsets from Solver.
 */
package pelmetra.zettaimagic.api.utils;

import java.util.Random;

import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Wizard {

    /**
     * @param pos Pos must be from Vector3d, eg: new Vector3d(pos.getX()+0.5d, pos.getY()+0.5d, pos.getZ()+0.5d)
     * @param speed Recommended stable, when speed equals size
     */
    public static void createCircle(World world, IParticleData data, Vector3d pos,
                                           double speed, final int size) {
        // The spawn centre sits 0.1 above pos; particles go to whole-number offsets from it, while
        // their velocities use jittered offsets.
        double x = pos.func_82615_a();
        double y = pos.func_82617_b() + 0.1D;
        double z = pos.func_82616_c();
        Random rand = new Random();
        // Size 1 covers 27 cells, and the skip below leaves the 26 on the surface; size 0 spawns
        // one particle at the centre.
        for (int i = -size; i <= size; ++i) {
            for (int j = -size; j <= size; ++j) {
                for (int k = -size; k <= size; ++k) {

                    // Each jitter is a difference of two uniform values scaled by 0.5, so it lies
                    // strictly between -0.5 and 0.5.
                    double dx = j + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
                    double dy = i + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
                    double dz = k + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
                    // Dividing by length/speed makes the velocity roughly speed long. At offset
                    // (1,1,1) with speed 1, divisor ≈ 1.73 and the velocity is near unit length.
                    double divisor = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz) / speed + rand.nextGaussian() * 0.05D;
                    world.func_195594_a(data, x + j, y + i, z + k, dx / divisor, dy / divisor, dz / divisor);

                    // Inner cells skip straight to the far face of the cube
                    if (i != -size && i != size && j != -size && j != size) {
                        // With the loop's ++k, size 2 takes k through -2, 1 and 2, so only the two
                        // end cells of an inner row spawn.
                        k += size * 2 - 1;
                    }
                }
            }
        }
    }

    /**
     * Scatters count particles with no velocity, offsetting each axis independently by
     * Solver.randRange(distance); a count of zero or less spawns nothing.
     */
    public static void createRandomly(World world, IParticleData data, Vector3d pos,
                                           int count, double distance) {
        for(int i = 0; i < count; ++i) {
            double x = pos.func_82615_a() + Solver.randRange(distance);
            double y = pos.func_82617_b() + Solver.randRange(distance);
            double z = pos.func_82616_c() + Solver.randRange(distance);
            world.func_195594_a(data, x, y, z, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Same as above, but each axis offset comes from Solver.randDouble(minDist, maxDist).
     */
    public static void createRandomly(World world, IParticleData data, Vector3d pos,
                                           int count, double minDist, double maxDist) {
        for(int i = 0; i < count; ++i) {
            double x = pos.func_82615_a() + Solver.randDouble(minDist, maxDist);
            double y = pos.func_82617_b() + Solver.randDouble(minDist, maxDist);
            double z = pos.func_82616_c() + Solver.randDouble(minDist, maxDist);
            world.func_195594_a(data, x, y, z, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Every particle gets the same fixed velocity speedX, speedY, speedZ.
     */
    public static void createRandomly(World world, IParticleData data, Vector3d pos,
                                           int count, double minDist, double maxDist, double speedX, double speedY, double speedZ) {
        for(int i = 0; i < count; ++i) {
            double x = pos.func_82615_a() + Solver.randDouble(minDist, maxDist);
            double y = pos.func_82617_b() + Solver.randDouble(minDist, maxDist);
            double z = pos.func_82616_c() + Solver.randDouble(minDist, maxDist);
            world.func_195594_a(data, x, y, z, speedX, speedY, speedZ);
        }
    }

    public static void createWaves(World world, IParticleData data, Vector3d pos,
                                   double speed, int size, double multiplier) {
        // Every particle spawns at this one point, so the cube only shapes the directions.
        double x = pos.func_82615_a();
        double y = pos.func_82617_b() + 0.1D;
        double z = pos.func_82616_c();
        Random rand = new Random();
        for (int i = -size; i <= size; ++i) {
            for (int j = -size; j <= size; ++j) {
                for (int k = -size; k <= size; ++k) {

                    double dx = j + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
                    double dy = i + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
                    double dz = k + (rand.nextDouble() - rand.nextDouble()) * 0.5D;
                    // dy still counts in divisor, so cells with larger |i| move more slowly in the
                    // horizontal plane.
                    double divisor = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz) / speed + rand.nextGaussian() * 0.05D;
                    // Vertical velocity is forced to 0 and the horizontal parts are scaled by
                    // multiplier, so multiplier 2 turns an x velocity of 0.5 into 1.0.
                    world.func_195594_a(data, x, y,
                            z,   multiplier * (dx / divisor), 0, multiplier * (dz / divisor));

                    if (i != -size && i != size && j != -size && j != size) {
                        k += size * 2 - 1;
                    }
                }
            }
        }
    }
}
