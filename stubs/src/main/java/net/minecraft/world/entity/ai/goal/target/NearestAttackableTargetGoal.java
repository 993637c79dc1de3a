// Stand-in for Minecraft's target goal: the nearest living entity of the class within follow range that passes the test.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> type;
    private final int interval;
    private final Predicate<LivingEntity> test;
    private T target;

    /**
     * mustSee and mustReach are ignored, so targets behind walls or out of path reach still count,
     * unlike Minecraft.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> test) {
        this.mob = mob; this.type = type; this.interval = interval; this.test = test;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    public boolean m_8036_() {
        if (interval > 0 && mob.m_217043_().m_188503_(interval) != 0) return false;
        double range = mob.getAttributeValue(Attributes.f_22277_);
        target = mob.m_9236_().m_45976_(type, mob.m_20191_().m_82400_(range)).stream()
                .filter(e -> e != mob && e.m_6084_() && mob.m_20280_(e) <= range * range && test.test(e))
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }

    public void start() { mob.setTarget(target); }
    public void m_8037_() { mob.setTarget(target); }
    public void stop() { mob.setTarget(null); }
    public boolean m_183429_() { return true; }
}
