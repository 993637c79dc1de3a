// Stand-in for Minecraft's explosion: where, how strong and who caused it.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.PrimedTnt;

public class Explosion {
    public final Level level;
    public final Entity source;
    public final double x, y, z;
    public final float radius;
    public final Level.ExplosionInteraction interaction;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level; this.source = source; this.x = x; this.y = y; this.z = z; this.radius = radius; this.interaction = interaction;
    }

    /**
     * This stub gives null for a projectile, while Minecraft gives the projectile's living owner.
     */
    public LivingEntity m_252906_() { return source instanceof PrimedTnt tnt ? tnt.m_19749_() : source instanceof LivingEntity living ? living : null; }
}
