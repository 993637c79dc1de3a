// Stand-in for Minecraft's plain particle type.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
}
