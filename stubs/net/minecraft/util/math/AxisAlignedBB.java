// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util.math;

import java.util.Optional;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB func_186662_g(double d) { return new AxisAlignedBB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    /** Stretches the box towards the vector's direction only. */
    public AxisAlignedBB func_216361_a(Vector3d v) {
        double x = v.field_72450_a, y = v.field_72448_b, z = v.field_72449_c;
        return new AxisAlignedBB(minX + Math.min(x, 0), minY + Math.min(y, 0), minZ + Math.min(z, 0),
                maxX + Math.max(x, 0), maxY + Math.max(y, 0), maxZ + Math.max(z, 0));
    }

    public boolean intersects(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /**
     * Unlike Minecraft, which counts a point on a minimum face as inside (x >= minX), this stub
     * needs every coordinate strictly above its minimum, so such points are outside.
     */
    public boolean func_72318_a(Vector3d v) {
        return v.field_72450_a > minX && v.field_72450_a < maxX && v.field_72448_b > minY && v.field_72448_b < maxY
                && v.field_72449_c > minZ && v.field_72449_c < maxZ;
    }

    /** First point where the segment from..to enters the box. */
    public Optional<Vector3d> func_216365_b(Vector3d from, Vector3d to) {
        double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] dir = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            if (dir[i] == 0) {
                if (start[i] < min[i] || start[i] > max[i]) return Optional.empty();
                continue;
            }
            double a = (min[i] - start[i]) / dir[i], b = (max[i] - start[i]) / dir[i];
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        if (enter > exit) return Optional.empty();
        return Optional.of(new Vector3d(start[0] + dir[0] * enter, start[1] + dir[1] * enter, start[2] + dir[2] * enter));
    }
}
