// Stand-in for Minecraft's tag key; the tag's members are listed with it, as its data file would.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location, Set<ResourceLocation> members) {
    @SafeVarargs
    static <T> TagKey<T> of(String name, String... members) {
        return new TagKey<>(new ResourceLocation(name), Set.of(java.util.Arrays.stream(members).map(ResourceLocation::new).toArray(ResourceLocation[]::new)));
    }
}
