// Stand-in for Minecraft's registry type; the entries live in Forge's registries.
package net.minecraft.core;

public interface Registry<T> {
}
