// Stand-in for Minecraft's sensing: line of sight, cached for a tick.
package net.minecraft.world.entity.ai.sensing;

import java.util.*;
import net.minecraft.world.entity.*;

public class Sensing {
    private final Mob mob;
    private final Map<Entity, Boolean> seen = new HashMap<>();

    public Sensing(Mob mob) { this.mob = mob; }

    public void tick() { seen.clear(); }

    public boolean m_148306_(Entity entity) { return seen.computeIfAbsent(entity, mob::hasLineOfSight); }
}
