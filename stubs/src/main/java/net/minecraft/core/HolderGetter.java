// Stand-in for Minecraft's registry lookup; Forge's registry stand-in is one.
package net.minecraft.core;

public interface HolderGetter<T> {
}
