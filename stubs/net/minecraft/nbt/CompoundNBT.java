// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named values kept on a stack. */
public class CompoundNBT {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public int func_74762_e(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74778_a(String key, String value) { values.put(key, value); }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public void func_82580_o(String key) { values.remove(key); }

    /** The stand-in keeps other values (such as enchantment maps) as plain objects. */
    public Object get(String key) { return values.get(key); }

    public void put(String key, Object value) { values.put(key, value); }

    public boolean isEmpty() { return values.isEmpty(); }

    public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Map ? new LinkedHashMap<>((Map<?, ?>) v) : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
