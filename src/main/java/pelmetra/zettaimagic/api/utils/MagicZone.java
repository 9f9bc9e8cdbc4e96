/*
 * Lists entities around a LivingEntity by growing its bounding box by a radius and querying its
 * world. The default radius is 3. The overloads differ in the class searched and in how entities
 * are filtered.
 */
package pelmetra.zettaimagic.api.utils;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class MagicZone {

    /**
     * The box grows by radius on every side, so reach is measured from the entity's edges, not its
     * centre.
     */
    public static List<Entity> create(LivingEntity living, double radius) {
        World world = living.func_130014_f_();
        // The filter drops only the entity itself; every other Entity overlapping the grown box is
        // returned.
        return world.func_175647_a(Entity.class, living.func_174813_aQ().func_186662_g(radius), e -> e != living);
    }

    /**
     * Radius 3 with the same self-exclusion.
     */
    public static List<Entity> create(LivingEntity living) {
        World world = living.func_130014_f_();
        return world.func_175647_a(Entity.class, living.func_174813_aQ().func_186662_g(3), e -> e != living);
    }

    /**
     * Returns only entities of classToFind; the entity itself is still excluded.
     */
    public static <T extends Entity> List<T> create(Class<? extends T> classToFind, LivingEntity living, double radius) {
        World world = living.func_130014_f_();
        return world.func_175647_a(classToFind, living.func_174813_aQ().func_186662_g(radius), e -> e != living);
    }

    public static <T extends Entity> List<T> create(Class<? extends T> classToFind, LivingEntity living) {
        World world = living.func_130014_f_();
        return world.func_175647_a(classToFind, living.func_174813_aQ().func_186662_g(3), e -> e != living);
    }

    /**
     * The caller's predicate replaces the self-exclusion, so the centre entity is listed if it
     * matches the class and predicate.
     */
    public static <T extends Entity> List<T> create(Class<? extends T> classToFind, LivingEntity living, @Nullable Predicate<? super T> predicate) {
        World world = living.func_130014_f_();
        return world.func_175647_a(classToFind, living.func_174813_aQ().func_186662_g(3), predicate);
    }
}
