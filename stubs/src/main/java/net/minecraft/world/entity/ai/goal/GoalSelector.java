// Stand-in for Minecraft's goal selector: by priority, a goal runs while it can be used and no earlier goal holds its flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Object[]> goals = new ArrayList<>();
    private final Set<Goal> running = new HashSet<>();
    private int tickCount;

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Object[] {priority, goal});
        goals.sort(Comparator.comparingInt(g -> (Integer) g[0]));
    }

    public void tick() {
        tickCount++;
        EnumSet<Goal.Flag> held = EnumSet.noneOf(Goal.Flag.class);
        for (Object[] entry : goals) {
            Goal goal = (Goal) entry[1];
            boolean free = goal.getFlags().stream().noneMatch(held::contains);
            // A running goal that loses its flags is stopped, where Minecraft's keeps goals that
            // are not interruptable.
            boolean use = free && (running.contains(goal) ? goal.canContinueToUse() : goal.m_8036_());
            if (!use) {
                if (running.remove(goal)) goal.stop();
                continue;
            }
            if (running.add(goal)) goal.start();
            held.addAll(goal.getFlags());
            if (goal.m_183429_() || tickCount % 2 == 0) goal.m_8037_();
        }
    }
}
