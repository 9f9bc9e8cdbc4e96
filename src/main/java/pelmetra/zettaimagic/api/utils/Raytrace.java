/*
 * Finds the entity a given entity is looking at by casting a ray from its eye along its look
 * vector up to a distance. rayTraceEntity gathers candidates of a class from the world and tests
 * each one's hit box against the ray. It keeps the nearest hit, or a box that contains the eye.
 * The getEntityTraced overloads unwrap the result's entity, or return null when nothing is hit.
 */
package pelmetra.zettaimagic.api.utils;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Raytrace {

    @Nullable
    public static <T extends Entity> LivingEntity getEntityTraced(Entity main, Predicate<Entity> predicate, double distance) {
        // Searches only LivingEntity, so the cast of the returned entity holds.
        EntityRayTraceResult result = rayTraceEntity(main, LivingEntity.class, predicate, distance);
        return result != null ? ((LivingEntity)result.func_216348_a()) : null;
    }

    @Nullable
    public static <T extends Entity> Entity getEntityTraced(Entity main, Class<? extends T> classTo, Predicate<Entity> predicate, double distance) {
        EntityRayTraceResult result = rayTraceEntity(main, classTo, predicate, distance);
        return result != null ? result.func_216348_a() : null;
    }

    @Nullable
    public static <T extends Entity> EntityRayTraceResult rayTraceEntity(Entity main, Class<? extends T> classTo, Predicate<T> predicate, double distance) {
        // The start point is the eye position; the end point lies distance blocks further along
        // the look vector.
        World world = main.field_70170_p;
        Vector3d startVec = main.func_174824_e(1.0F);
        Vector3d endVec = main.func_174824_e(1.0F).func_178787_e(main.func_70676_i(1.0F).func_186678_a(distance));
        // Squared distances are compared, so the ray length is squared once here; a hit 4 blocks
        // away on a 5-block ray compares 16 against 25.
        double closestDistSq = distance * distance;
        Entity closest = null;
        Vector3d closestHit = null;
        // Candidates come from the entity's own box stretched along the look vector by distance
        // squared, then grown by 1, and filtered by class and predicate.
        for (Entity candidate : world.func_175647_a(classTo, main.func_174813_aQ().func_216361_a(main.func_70676_i(1.0F).func_186678_a(distance * distance)).func_186662_g(1), predicate)) {
            // Each hit box is grown by the candidate's border size from func_70111_Y before the
            // ray test.
            AxisAlignedBB box = candidate.func_174813_aQ().func_186662_g(candidate.func_70111_Y());
            Optional<Vector3d> hitOpt = box.func_216365_b(startVec, endVec);
            // An eye inside the box counts as a hit at distance zero, using the entry point or the
            // eye itself.
            if (box.func_72318_a(startVec)) {
                // closestDistSq starts non-negative and only ever holds squared distances, so an
                // enclosing box is always taken.
                if (closestDistSq >= 0) {
                    closest = candidate;
                    closestHit = hitOpt.orElse(startVec);
                    closestDistSq = 0;
                }
            } else if (hitOpt.isPresent()) {
                Vector3d hit = hitOpt.get();
                // Squared distance from the eye to where the ray enters the box.
                double dist = startVec.func_72436_e(hit);
                // A zero closestDistSq lets any later ray hit take over, so an enclosing box gives
                // way to a hit along the ray.
                if (dist < closestDistSq || closestDistSq == 0) {
                    // An entity on the same root vehicle that cannot be interacted with by its
                    // rider only fills an empty zero slot and never becomes the nearest distance.
                    if (candidate.func_184208_bv() == main.func_184208_bv() && !candidate.canRiderInteract()) {
                        if (closestDistSq == 0) {
                            closest = candidate;
                            closestHit = hit;
                        }
                    } else {
                        closest = candidate;
                        closestHit = hit;
                        closestDistSq = dist;
                    }
                }
            }
        }
        // Null when no candidate qualified; otherwise the chosen entity and the point where the
        // ray met it.
        return closest == null ? null : new EntityRayTraceResult(closest, closestHit);
    }
}
