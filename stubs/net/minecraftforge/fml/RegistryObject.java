// Stand-in for Forge 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraftforge.fml;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

/** A registry entry by name; get() answers once the registry event has filled it. */
public final class RegistryObject<T> {
    private final ResourceLocation name;
    private T value;

    public RegistryObject(ResourceLocation name) { this.name = name; }

    public static <T> RegistryObject<T> of(String name, T value) {
        RegistryObject<T> object = new RegistryObject<>(new ResourceLocation(name));
        object.updateReference(value);
        return object;
    }

    public void updateReference(T value) { this.value = value; }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }

    public ResourceLocation getId() { return name; }
}
