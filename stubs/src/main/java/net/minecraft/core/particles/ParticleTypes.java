// Stand-in for Minecraft's vanilla particle types.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("large_smoke");
    public static final SimpleParticleType f_123765_ = new SimpleParticleType("squid_ink");
    public static final SimpleParticleType f_123789_ = new SimpleParticleType("reverse_portal");
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("explosion_emitter");
}
