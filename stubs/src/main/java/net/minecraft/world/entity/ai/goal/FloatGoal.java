// Stand-in for Minecraft's float goal: rises while in a fluid.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) { this.mob = mob; m_7021_(EnumSet.of(Flag.JUMP)); }

    public boolean m_8036_() { return !mob.m_9236_().m_8055_(mob.m_20183_()).m_60819_().m_76178_(); }

    /**
     * Adds 0.04 upward speed directly, where Minecraft's jumps on a 0.8 chance.
     */
    public void m_8037_() { mob.m_20256_(mob.m_20184_().m_82520_(0, 0.04, 0)); }
}
