// Stand-in for Minecraft's entity: position, velocity, rotation, a box from its dimensions, synched data and saving.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final int id = IDS.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private float yRot;
    private float xRot;
    private boolean noGravity;
    private boolean silent;
    private RemovalReason removalReason;
    public int f_19797_;
    public boolean f_19794_;
    public boolean f_19811_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public void m_8119_() { baseTick(); }

    /**
     * Empty here, unlike Minecraft's base tick, which handles fire, water, portals and similar
     * per-tick state.
     */
    public void baseTick() {
    }

    /**
     * Writes only the UUID plus subclass data, unlike Minecraft, which also saves position,
     * motion, rotation and flags.
     */
    public void saveWithoutId(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        m_7380_(tag);
    }

    public void load(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        m_7378_(tag);
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); }
    public Component m_5446_() { return type.getDescription(); }
    public boolean m_5825_() { return type.fireImmune(); }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = m_6972_(Pose.STANDING).makeBoundingBox(position);
    }

    public final void m_20343_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /**
     * Adds the motion straight to the position with no collision checks, unlike Minecraft's move.
     */
    public void m_6478_(MoverType type, Vec3 motion) { m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_); }

    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.containing(position.f_82479_, position.f_82480_, position.f_82481_); }
    public final double m_20185_() { return position.f_82479_; }
    public final double m_20186_() { return position.f_82480_; }
    public final double m_20189_() { return position.f_82481_; }
    public double m_20227_(double scale) { return m_20186_() + m_20206_() * scale; }
    public float getEyeHeight() { return m_20206_() * 0.85F; }
    public double m_20188_() { return m_20186_() + getEyeHeight(); }
    public final AABB m_20191_() { return bb; }
    public final float m_20206_() { return m_6972_(Pose.STANDING).height(); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void m_146922_(float value) { yRot = value; }
    public void m_146926_(float value) { xRot = value; }

    /**
     * The partial tick is ignored here, unlike Minecraft, which interpolates the rotation between
     * ticks.
     */
    public final Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_20242_(boolean value) { noGravity = value; }
    public boolean m_20067_() { return silent; }
    public void setSilent(boolean value) { silent = value; }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent && sound != null) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, getSoundSource(), volume, pitch);
    }

    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_6094_() { return false; }
    public boolean m_6097_() { return true; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_6053_(float yaw) { }
    public void m_269138_(DamageSource source) { }
    public void m_6457_(ServerPlayer player) { }
    public void m_6452_(ServerPlayer player) { }

    /**
     * Only records the first reason, unlike Minecraft, which also dismounts riders and notifies
     * the level of the removal.
     */
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public final void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public final boolean m_213877_() { return removalReason != null; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION }
}
