// Stand-in for Minecraft's look-at goal: looks at the nearest entity of the class in range.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> type;
    private final float distance;
    private LivingEntity target;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float distance) {
        this.mob = mob; this.type = type; this.distance = distance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    /**
     * Searches on each call, unlike Minecraft, which passes only on a small random chance.
     */
    public boolean m_8036_() {
        target = mob.m_9236_().m_45976_(type, mob.m_20191_().m_82400_(distance)).stream().filter(e -> e != mob)
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }

    public void m_8037_() { mob.m_21563_().m_24960_(target, 10F, 10F); }
}
