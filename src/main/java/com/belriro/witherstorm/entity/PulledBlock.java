/*
 * Entity that carries one block state from an anchor block's centre to a storm entity, which it
 * finds again each server tick through a saved UUID. For its first 22 ticks it moves straight up
 * at 0.16 per tick; after that it heads for the centre of the storm's bounding box at a speed that
 * grows with age, and at close range it calls absorbBlock on the storm and removes itself. It is
 * also removed after 240 ticks, or whenever the storm can't be found or fails m_6084_. The block
 * state lives in synced entity data, and both the UUID and the state go through NBT.
 */
package com.belriro.witherstorm.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * A single block being pulled into the storm. It rises for a short lift, then flies to the storm
 * and is absorbed once close enough. The displayed block is synced via {@link #getBlockState()}.
 */
public class PulledBlock extends Entity {
    /** Ticks spent rising before the storm starts dragging it in. */
    private static final int LIFT_TICKS = 22;
    private static final double LIFT_SPEED = 0.16;
    /** Hard cap on the entity's lifetime in ticks. */
    private static final int MAX_LIFE = 240;

    /**
     * Starts as the default state of Blocks.f_50016_, set in m_8097_, until setBlockState replaces
     * it.
     */
    private static final EntityDataAccessor<BlockState> DATA_BLOCK =
        SynchedEntityData.m_135353_(PulledBlock.class, EntityDataSerializers.f_135034_);

    @Nullable
    private UUID ownerId;

    public PulledBlock(EntityType<? extends PulledBlock> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
        this.f_19811_ = true;
    }

    /**
     * Places the entity at the anchor block's centre by adding 0.5 on each axis, and keeps only
     * the storm's UUID, which is saved to NBT and looked up anew each tick.
     */
    public PulledBlock(EntityType<? extends PulledBlock> entityType, Level level, BlockPos anchor, BlockState state, WitherStormEntity owner) {
        this(entityType, level);
        this.setBlockState(state);
        this.m_6034_(anchor.m_123341_() + 0.5, anchor.m_123342_() + 0.5, anchor.m_123343_() + 0.5);
        this.ownerId = owner.m_20148_();
    }

    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_BLOCK, Blocks.f_50016_.m_49966_());
    }

    public BlockState getBlockState() {
        return this.f_19804_.m_135370_(DATA_BLOCK);
    }

    public void setBlockState(BlockState state) {
        this.f_19804_.m_135381_(DATA_BLOCK, state);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // All lifetime and movement logic below runs only on the server side.
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Checked before the owner lookup, so even a live storm can't keep a block past 240 ticks.
        if (this.f_19797_ > MAX_LIFE) {
            this.m_146870_();
            return;
        }
        WitherStormEntity owner = this.owner();
        if (owner == null || !owner.m_6084_()) {
            this.m_146870_();
            return;
        }
        // Ticks 0 to 21 are the lift; the pull starts at tick 22, where age minus LIFT_TICKS is
        // zero and the speed is 0.2.
        if (this.f_19797_ < LIFT_TICKS) {
            // Rise straight up first, before the storm pulls it in.
            this.m_20334_(0.0, LIFT_SPEED, 0.0);
        } else {
            Vec3 target = owner.m_20191_().m_82399_();
            Vec3 toStorm = target.m_82546_(this.m_20182_());
            // Tested before this tick's move; the entity is removed right after absorbBlock, so
            // one block is absorbed once.
            if (toStorm.m_82556_() < 4.0) {
                owner.absorbBlock();
                this.m_146870_();
                return;
            }
            // Speed grows by 0.012 per tick of pull: at age 47 it is 0.2 + 0.3 = 0.5, and from age
            // 72 on the 0.6 cap holds it at 0.8.
            double speed = 0.2 + Math.min(0.6, (this.f_19797_ - LIFT_TICKS) * 0.012);
            this.m_20256_(toStorm.m_82541_().m_82490_(speed));
        }
        // Both branches only set the motion; this shared call passes it on, so lift and pull move
        // the same way.
        this.m_6478_(MoverType.SELF, this.m_20184_());
    }

    @Nullable
    private WitherStormEntity owner() {
        // Null here, as for an entity loaded from NBT with no Owner key, makes the tick remove the
        // entity.
        if (this.ownerId == null || !(this.m_9236_() instanceof ServerLevel level)) {
            return null;
        }
        return level.m_8791_(this.ownerId) instanceof WitherStormEntity storm ? storm : null;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            this.ownerId = tag.m_128342_("Owner");
        }
        this.setBlockState(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), tag.m_128469_("BlockState")));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerId != null) {
            tag.m_128362_("Owner", this.ownerId);
        }
        // Written even for the default state, so loading always finds a BlockState tag.
        tag.m_128365_("BlockState", NbtUtils.m_129202_(this.getBlockState()));
    }
}
