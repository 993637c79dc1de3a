// Stand-in for Minecraft's look control: turns the mob's yaw toward what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Vec3 wanted;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Rotation limits are ignored, so tick snaps yaw at once, unlike Minecraft's gradual head
     * turn.
     */
    public void m_24960_(Entity entity, float maxYRotStep, float maxXRotStep) { setLookAt(new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_())); }

    public void setLookAt(Vec3 at) { wanted = at; }

    public void tick() {
        if (wanted == null) return;
        Vec3 d = wanted.m_82546_(mob.m_20182_());
        if (d.m_165925_() > 1.0E-4) mob.m_146922_((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90F);
        wanted = null;
    }
}
