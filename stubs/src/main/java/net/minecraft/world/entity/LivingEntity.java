// Stand-in for Minecraft's living entity: health from its attributes, hurt and death, hands, AI step and line of sight.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final AttributeSupplier attributes;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    protected boolean dead;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        m_21153_(m_21233_());
    }

    @Override
    protected void m_8097_() { f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F); }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public final float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }
    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH_ID); }
    public void m_21153_(float health) { f_19804_.m_135381_(DATA_HEALTH_ID, Mth.m_14036_(health, 0F, m_21233_())); }
    public boolean m_21224_() { return m_21223_() <= 0F; }
    public RandomSource m_217043_() { return random; }

    @Override
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0F; }

    @Override
    public boolean m_6094_() { return m_6084_(); }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public float m_6100_() { return (random.m_188501_() - random.m_188501_()) * 0.2F + 1.0F; }
    public MobType m_6336_() { return MobType.f_21640_; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_() || m_21224_()) return false;
        // Takes the full amount off health with no armor, effects or hurt-time immunity, unlike
        // Minecraft, so repeated hits all land.
        m_21153_(m_21223_() - amount);
        m_269138_(source);
        if (m_21224_()) {
            m_5496_(m_5592_(), m_6121_(), m_6100_());
            m_6667_(source);
        } else {
            m_5496_(m_7975_(source), m_6121_(), m_6100_());
        }
        return true;
    }

    @Override
    public void m_269138_(DamageSource source) { f_20916_ = f_20917_ = 10; }

    @Override
    public void m_6053_(float yaw) { f_20916_ = f_20917_ = 10; }

    /**
     * Only marks death and sends the event, unlike Minecraft, which also drops loot and awards
     * kill credit.
     */
    public void m_6667_(DamageSource source) {
        if (m_213877_() || dead) return;
        dead = true;
        m_9236_().m_7605_(this, (byte) 3);
    }

    protected void m_6153_() {
        f_20919_++;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_9236_().m_7605_(this, (byte) 60);
            m_142687_(RemovalReason.KILLED);
        }
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (f_20916_ > 0) f_20916_--;
        if (m_21224_()) m_6153_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_213877_()) m_8107_();
    }

    public void m_8107_() {
        if (!m_21224_() && !m_9236_().f_46443_) serverAiStep();
        // Moves by the stored velocity unchanged, unlike Minecraft's travel step, which applies
        // gravity and friction.
        m_6478_(MoverType.SELF, m_20184_());
    }

    protected void serverAiStep() { }

    /**
     * Treats any non-air block on the sampled line as blocking, unlike Minecraft, which ray-traces
     * block collision shapes.
     */
    public boolean hasLineOfSight(Entity other) {
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 path = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_()).m_82546_(from);
        int steps = (int) Math.ceil(path.length() * 8);
        for (int i = 1; i < steps; i++) {
            Vec3 at = from.add(path.m_82490_(i / (double) steps));
            if (!m_9236_().m_8055_(BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_)).m_60795_()) return false;
        }
        return true;
    }

    @Override
    public void m_7380_(CompoundTag tag) { tag.m_128350_("Health", m_21223_()); }

    @Override
    public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health")); }
}
