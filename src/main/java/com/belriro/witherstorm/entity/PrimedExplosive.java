/*
 * Lit explosive entity whose strength and look depend on its registered type. isFormid compares
 * the entity's type with the primed Formid Bomb type, and getPower and getRenderState both branch
 * on that one test, giving 16 or 8 and the default state of the Formid Bomb or Super TNT block.
 * The positioned constructor places the entity, gives it a random yaw and a random vertical motion
 * below 0.02, and stores the igniter that m_19749_ returns. In m_32103_ the blast and any sound
 * share one point: the entity's x and z, with y from m_20227_(0.0625).
 */
package com.belriro.witherstorm.entity;

import com.belriro.witherstorm.registry.ModBlocks;
import com.belriro.witherstorm.registry.ModEntities;
import com.belriro.witherstorm.registry.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The lit explosive entity for the Formid Bomb or Super TNT, built on {@link PrimedTnt}.
 */
public class PrimedExplosive extends PrimedTnt {
    private static final float FORMID_POWER = 16.0F;
    private static final float SUPER_POWER = 8.0F;
    @Nullable
    private LivingEntity owner;

    public PrimedExplosive(EntityType<PrimedExplosive> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * igniter may be null and is stored unchanged; entities made by the two-argument constructor
     * also leave owner null.
     */
    public PrimedExplosive(EntityType<PrimedExplosive> entityType, Level level, double x, double y, double z, @Nullable LivingEntity igniter) {
        super(entityType, level);
        this.m_6034_(x, y, z);
        float yaw = level.f_46441_.m_188501_() * 360.0F;
        this.m_146922_(yaw);
        this.m_146926_(0.0F);
        double motion = level.f_46441_.m_188500_() * 0.02;
        this.m_20334_(0.0, motion, 0.0);
        this.owner = igniter;
    }

    @Nullable
    public LivingEntity m_19749_() {
        return this.owner;
    }

    public boolean isFormid() {
        return m_6095_() == ModEntities.PRIMED_FORMID_BOMB.get();
    }

    /**
     * Any entity type other than the primed Formid Bomb falls to SUPER_POWER, so another type
     * built on this class would explode at 8.
     */
    public float getPower() {
        return isFormid() ? FORMID_POWER : SUPER_POWER;
    }

    public BlockState getRenderState() {
        Block block = isFormid() ? ModBlocks.FORMID_BOMB.get() : ModBlocks.SUPER_TNT.get();
        return block.m_49966_();
    }

    protected void m_32103_() {
        double y = this.m_20227_(0.0625);
        // Only the sound choice depends on the variant; the explosion below runs for both.
        if (isFormid()) {
            // With no player within 64 blocks, the quiet variant of the explosion sound plays.
            Player player = this.m_9236_().m_45930_(this, 64.0);
            SoundEvent sound = player == null ? ModSounds.FORMID_BOMB_EXPLOSION_QUIET.get() : ModSounds.FORMID_BOMB_EXPLOSION.get();
            m_9236_().m_6263_(null, this.m_20185_(), y, this.m_20189_(), sound, SoundSource.BLOCKS, 16.0F, 1.0F);
        }
        this.m_9236_().m_254849_(this, this.m_20185_(), y, this.m_20189_(), this.getPower(), Level.ExplosionInteraction.TNT);
    }
}
