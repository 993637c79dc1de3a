// Stand-in for Forge's registry: id to entry and back, in registration order.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V>, HolderGetter<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new HashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) k));
    }

    static <V> ForgeRegistry<V> of(String name) { return of(ResourceKey.<V>createRegistryKey(new ResourceLocation(name))); }

    public void register(ResourceLocation id, V value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        keys.put(value, id);
    }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    /**
     * An unknown id gives null in this stub, unlike Forge, which returns the default entry of a
     * defaulted registry.
     */
    public V getValue(ResourceLocation id) { return entries.get(id); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
}
