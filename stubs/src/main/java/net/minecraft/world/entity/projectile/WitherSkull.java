// Stand-in for Minecraft's wither skull: flies from its owner, gaining speed along the aimed direction.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WitherSkull extends Entity {
    private Vec3 power = Vec3.f_82478_;

    public WitherSkull(EntityType<? extends WitherSkull> type, Level level) { super(type, level); }

    public WitherSkull(Level level, LivingEntity owner, double dx, double dy, double dz) {
        this(EntityType.WITHER_SKULL, level);
        m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), owner.getYRot(), owner.getXRot());
        power = new Vec3(dx, dy, dz).m_82541_().m_82490_(0.1);
    }

    @Override
    public void m_8119_() {
        m_20256_(m_20184_().add(power));
        m_6478_(MoverType.SELF, m_20184_());
    }

    protected void m_8097_() { }
    protected void m_7378_(CompoundTag tag) { }
    protected void m_7380_(CompoundTag tag) { }
}
