// Stand-in for Minecraft's move control; the mod steers by velocity, so it holds still.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    protected final Mob mob;

    public MoveControl(Mob mob) { this.mob = mob; }

    public void tick() { }
}
