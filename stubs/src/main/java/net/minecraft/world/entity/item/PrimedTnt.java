// Stand-in for Minecraft's primed TNT: a fuse counting down each tick, then an explosion on the server.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private static final EntityDataAccessor<Integer> DATA_FUSE_ID = SynchedEntityData.m_135353_(PrimedTnt.class, EntityDataSerializers.f_135028_);

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() { f_19804_.m_135372_(DATA_FUSE_ID, 80); }

    public void m_32085_(int fuse) { f_19804_.m_135381_(DATA_FUSE_ID, fuse); }
    /**
     * Always null in this stub, while Minecraft returns the entity that lit the TNT, if it was
     * set.
     */
    public LivingEntity m_19749_() { return null; }
    public int m_32100_() { return f_19804_.m_135370_(DATA_FUSE_ID); }

    @Override
    public void m_8119_() {
        // The TNT moves by its velocity alone; Minecraft's TNT also falls by 0.04 and slows by
        // 0.98 each tick.
        m_6478_(MoverType.SELF, m_20184_());
        int fuse = m_32100_() - 1;
        m_32085_(fuse);
        if (fuse <= 0) {
            m_146870_();
            if (!m_9236_().f_46443_) m_32103_();
        }
    }

    protected void m_32103_() { m_9236_().m_254849_(this, m_20185_(), m_20227_(0.0625), m_20189_(), 4.0F, Level.ExplosionInteraction.TNT); }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128405_("fuse", m_32100_()); }

    @Override
    protected void m_7378_(CompoundTag tag) { m_32085_(tag.m_128451_("fuse")); }
}
