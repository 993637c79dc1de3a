// Stand-in for Minecraft's criterion triggers.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.SummonedEntityTrigger;

public final class CriteriaTriggers {
    public static final SummonedEntityTrigger f_10580_ = new SummonedEntityTrigger();
}
