// Stand-in for Minecraft's random look goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) { this.mob = mob; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }

    public boolean m_8036_() { return mob.m_217043_().m_188501_() < 0.02F; }

    /**
     * A fresh angle is drawn on every tick here, while Minecraft draws one in start and keeps it
     * for 20 to 39 ticks.
     */
    public void m_8037_() {
        double angle = Math.PI * 2 * mob.m_217043_().m_188500_();
        mob.m_21563_().setLookAt(new Vec3(mob.m_20185_() + Math.cos(angle), mob.m_20188_(), mob.m_20189_() + Math.sin(angle)));
    }
}
