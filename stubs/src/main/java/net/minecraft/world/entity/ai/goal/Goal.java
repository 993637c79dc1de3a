// Stand-in for Minecraft's AI goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public boolean canContinueToUse() { return m_8036_(); }
    public void start() { }
    public void stop() { }
    public void m_8037_() { }
    public boolean m_183429_() { return false; }
    public void m_7021_(EnumSet<Flag> value) { flags = value; }
    public EnumSet<Flag> getFlags() { return flags; }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
