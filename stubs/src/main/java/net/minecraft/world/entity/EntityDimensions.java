// Stand-in for Minecraft's entity size.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public record EntityDimensions(float width, float height, boolean fixed) {
    public static EntityDimensions m_20398_(float width, float height) { return new EntityDimensions(width, height, true); }
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, false); }

    public AABB makeBoundingBox(Vec3 pos) {
        double half = width / 2.0;
        return new AABB(pos.f_82479_ - half, pos.f_82480_, pos.f_82481_ - half, pos.f_82479_ + half, pos.f_82480_ + height, pos.f_82481_ + half);
    }
}
