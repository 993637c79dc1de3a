// Stand-in for Minecraft's synched data serializer; only its type matters here.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
