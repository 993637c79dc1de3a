/*
 * TNT-style block that spawns a PrimedExplosive of a configurable entity type. Both triggers,
 * catching fire and being hit by an explosion, do nothing on the client and then go through prime.
 * prime spawns the entity centred on the block, may override its fuse, and plays a fuse sound
 * chosen by entity type. Fire keeps the entity's own fuse, while an explosion passes an explicit
 * fuse and takes the igniter from the explosion.
 */
package com.belriro.witherstorm.block;

import com.belriro.witherstorm.entity.PrimedExplosive;
import com.belriro.witherstorm.registry.ModEntities;
import com.belriro.witherstorm.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TntBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * An explosive block that primes the given {@link PrimedExplosive} entity type when it catches fire or
 * is caught in an explosion.
 */
public class ExplosiveBlock extends TntBlock {
    /**
     * The type is read through this supplier each time the block primes, not captured once when
     * the block is built.
     */
    private final Supplier<EntityType<PrimedExplosive>> type;

    public ExplosiveBlock(BlockBehaviour.Properties properties, Supplier<EntityType<PrimedExplosive>> type) {
        super(properties);
        this.type = type;
    }

    /**
     * The spawn point adds 0.5 to x and z to centre on the block and keeps the block's base y; the
     * spawned entity is returned.
     */
    private PrimedExplosive prime(Level level, BlockPos pos, @Nullable LivingEntity igniter, int fuse) {
        PrimedExplosive primed = new PrimedExplosive(type.get(), level, pos.m_123341_() + 0.5D, pos.m_123342_(),
                pos.m_123343_() + 0.5D, igniter);
        // A negative fuse, such as the -1 from the fire path, skips m_32085_ and keeps whatever
        // fuse the new entity already has.
        if (fuse >= 0) primed.m_32085_(fuse);
        level.m_7967_(primed);
        // The bombs carry their own fuse sound; everything else uses the vanilla priming hiss.
        SoundEvent fuseSound = (type.get() == ModEntities.PRIMED_SUPER_TNT.get()
                || type.get() == ModEntities.PRIMED_FORMID_BOMB.get())
                ? ModSounds.SUPER_TNT_FUSE.get() : SoundEvents.f_12512_;
        level.m_6263_(null, primed.m_20185_(), primed.m_20186_(), primed.m_20189_(), fuseSound,
                SoundSource.BLOCKS, 1.0F, 1.0F);
        return primed;
    }

    @Override
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        // Client-side levels return early, so only the server spawns the entity and plays the
        // sound.
        if (!(level instanceof ServerLevel)) return;
        prime(level, pos, igniter, -1);
    }

    @Override
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
        if (!(level instanceof ServerLevel)) return;
        // Unlike the fire path, this passes an explicit fuse (a value from m_188503_(20) plus 10)
        // and uses the explosion's m_252906_ result as the igniter.
        prime(level, pos, explosion.m_252906_(), level.f_46441_.m_188503_(20) + 10);
    }
}
