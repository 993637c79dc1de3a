// Stand-in for Minecraft's damage source factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Each call builds a bare type by name, while Minecraft looks the type up in its damage type
     * registry.
     */
    public DamageSource m_269075_(Player player) { return new DamageSource(new DamageType("player_attack"), player); }
    public DamageSource genericKill() { return new DamageSource(new DamageType("generic_kill"), null); }
    public DamageSource generic() { return new DamageSource(new DamageType("generic"), null); }
}
