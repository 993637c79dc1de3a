package com.belriro.witherstorm.entity;

import com.belriro.witherstorm.registry.ModEntities;
import com.belriro.witherstorm.registry.ModItems;
import com.belriro.witherstorm.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class WitherStormEntity extends FlyingMob implements RangedAttackMob {

    /** Ticks between ambient growls while roaming. */
    private static final int AMBIENT_INTERVAL = 160;
    /** Destruction stages advance in steps of this many per hit of the command block blade. */
    private static final int DESTROY_STEP = 3;

    /** How much of the command block is destroyed, from 0 to 9. */
    private static final EntityDataAccessor<Integer> DATA_DESTROY_STAGE =
            SynchedEntityData.m_135353_(WitherStormEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Corruption phase from 0 (just spawned) to 0.5 (fully grown).
     */
    private static final EntityDataAccessor<Float> DATA_PHASE =
            SynchedEntityData.m_135353_(WitherStormEntity.class, EntityDataSerializers.f_135029_);

    private static final float START_PHASE = 0.0F;
    private static final float MAX_PHASE = 0.5F;
    /** Phase gained for each absorbed block. */
    private static final float PHASE_PER_BLOCK = 0.010F;
    /** Crossing a phase step of this size (0, 0.1, ... 0.5) plays the bite sound. */
    private static final float PHASE_STEP = 0.1F;
    /**
     * Ticks between roaming suction attempts.
     */
    private static final int SUCTION_INTERVAL = 5;

    /** Total length of the one-shot summon eruption, in ticks (10 seconds at 20 TPS). */
    private static final int SPAWN_DURATION = 200;
    /** How many blocks the storm rises above its natural spot over the course of the eruption. */
    private static final float SPAWN_RISE = 4.0F;
    /** First eruption tick at which block absorption begins (after the initial burst). */
    private static final int SPAWN_ERUPTION_TICKS = 20; // 1 second at 20 TPS
    /**
     * Last eruption tick at which blocks are pulled in. The eruption continues a little longer with
     * effects only.
     */
    private static final int SPAWN_ABSORB_END = 160; // 8 seconds at 20 TPS
    /** Blocks pulled in during the eruption are spaced this many ticks apart. */
    private static final int SPAWN_SUCTION_INTERVAL = 2;

    /** Eruption progress (0..1), synced to everyone so the client can animate the rise. */
    private static final EntityDataAccessor<Float> DATA_SPAWN =
            SynchedEntityData.m_135353_(WitherStormEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Counts up to SUCTION_INTERVAL and is only advanced while roaming.
     */
    private int suctionTimer;
    /** Whether this storm has already played its eruption (plays once per entity). */
    private boolean awakenPlayed;
    /** Eruption ticks elapsed (0 starts the sequence); -1 = not erupting (full ambient behaviour). */
    private int awakenTicks = -1;

    /** Death animation duration, in ticks. */
    public static final int DEATH_DURATION = 60;
    /** Death tick at which the command block shatters and pieces fly off. */
    public static final int COMMAND_BLOCK_BREAK_TICK = 40;
    private @Nullable Vec3 flightDestination;

    private final ServerBossEvent bossEvent =
            new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);

    public WitherStormEntity(EntityType<? extends WitherStormEntity> type, Level level) {
        super(type, level);
        // Experience dropped on death.
        this.f_21364_ = 5000;
        this.m_20242_(true);
        this.f_21342_ = new FlyingMoveControl(this, 10, true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_DESTROY_STAGE, 0);
        this.f_19804_.m_135372_(DATA_PHASE, START_PHASE);
        // -1 marks "not erupting"; isAwakening treats any value from 0 up as erupting.
        this.f_19804_.m_135372_(DATA_SPAWN, -1F);
    }

    /** 0..1 rise fraction while erupting, or -1 when the storm is in its normal ambient state. */
    public float getSpawnProgress() {
        return this.f_19804_.m_135370_(DATA_SPAWN);
    }

    /** Whether this storm is currently playing its one-shot summon eruption. */
    public boolean isAwakening() {
        return this.f_19804_.m_135370_(DATA_SPAWN) >= 0F;
    }

    public int getDestroyStage() {
        return this.f_19804_.m_135370_(DATA_DESTROY_STAGE);
    }

    public float getPhase() {
        return this.f_19804_.m_135370_(DATA_PHASE);
    }

    /** Force the corruption phase (0..0.5) directly. */
    public void setPhase(float phase) {
        this.f_19804_.m_135381_(DATA_PHASE, Mth.m_14036_(phase, START_PHASE, MAX_PHASE));
    }

    /** Flight goals set this each tick; applyFlight glides toward it. */
    public void setFlightDestination(@Nullable Vec3 destination) {
        this.flightDestination = destination;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Phase", this.getPhase());
        tag.m_128405_("DestroyStage", this.getDestroyStage());
        tag.m_128379_("AwakenPlayed", this.awakenPlayed);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Phase")) {
            this.f_19804_.m_135381_(DATA_PHASE, tag.m_128457_("Phase"));
        }
        if (tag.m_128441_("DestroyStage")) {
            this.f_19804_.m_135381_(DATA_DESTROY_STAGE, tag.m_128451_("DestroyStage"));
        }
        // Persisted so a reloaded storm does not erupt again.
        this.awakenPlayed = tag.m_128471_("AwakenPlayed");
    }

    /**
     * Grow a little for one absorbed block (not while erupting), playing a bite sound each time the
     * phase steps up.
     */
    public void absorbBlock() {
        // Blocks pulled during the eruption add no phase, so the phase reset at eruption start
        // holds until roaming begins.
        if (this.isAwakening()) {
            return;
        }
        // The bite sounds when the rounded step count rises. One block adds a tenth of a step, so
        // a single call can raise it by at most one.
        int before = Math.round(this.getPhase() / PHASE_STEP);
        // Capped at MAX_PHASE; once there, further blocks change nothing and no bite plays.
        float phase = Math.min(MAX_PHASE, this.getPhase() + PHASE_PER_BLOCK);
        this.f_19804_.m_135381_(DATA_PHASE, phase);
        if (Math.round(phase / PHASE_STEP) > before) {
            this.m_5496_(ModSounds.WITHER_STORM_BITE.get(), this.m_6121_(), this.m_6100_());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1000.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22280_, 0.25D)
                .m_22268_(Attributes.f_22277_, 96.0D)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    /** Flight and ranged attacks are driven by WitherStormFlyingGoal. */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new WitherStormFlyingGoal(this));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 64F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // Target any living entity that can be seen as an enemy, except other storms.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(
                this, LivingEntity.class, 0, false, false, target -> target.m_6097_()
                && !(target instanceof WitherStormEntity)));
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Fixed hitbox, 3 blocks wide and 4 tall.
        return EntityDimensions.m_20398_(3.0F, 4.0F);
    }

    @Override
    public boolean m_6094_() {
        // Cannot be pushed by other entities.
        return false;
    }

    // Immune to fire.
    @Override public boolean m_5825_() { return true; }
    @Override public MobType m_6336_() { return MobType.f_21640_; }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.WITHER_STORM_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.COMMAND_BLOCK_HIT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.WITHER_STORM_HURT.get();
    }

    // Suppress the hurt flash: clear the hurt timers whenever a damage event or hurt animation arrives.
    @Override
    public void m_269138_(DamageSource source) {
        super.m_269138_(source);
        this.f_20916_ = 0;
        this.f_20917_ = 0;
    }

    @Override
    public void m_6053_(float yaw) {
        super.m_6053_(yaw);
        this.f_20916_ = 0;
        this.f_20917_ = 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage types in this tag pass straight through; otherwise only the command block blade hurts it.
        if (source.m_269533_(DamageTypeTags.f_268738_)) {
            return super.m_6469_(source, amount);
        }
        // Only a living source entity is checked for the blade. Any other source outside the
        // bypass tag is ignored silently, with no sound.
        if (source.m_7640_() instanceof LivingEntity attacker) {
            if (attacker.m_21205_().m_150930_(ModItems.COMMAND_BLOCK_SWORD.get())) {
                // DESTROY_STEP of 3 moves the stage 0, 3, 6, 9, so the third blade hit reaches the
                // cap of 9.
                this.f_19804_.m_135381_(DATA_DESTROY_STAGE, Math.min(9, this.getDestroyStage() + DESTROY_STEP));
                // Chip off a fixed quarter of its max health each command-block blade hit.
                return super.m_6469_(source, this.m_21233_() / 4.0F);
            }
            // Not the command block blade: play the hit sound and deal nothing.
            this.m_5496_(this.m_7975_(source), this.m_6121_(), this.m_6100_());
            return false;
        }
        return false;
    }

    @Override
    public void m_6667_(DamageSource source) {
        if (!this.m_9236_().f_46443_) {
            this.m_5496_(ModSounds.WITHER_STORM_ROAR.get(), this.m_6121_(), 0.7F);
        }
        super.m_6667_(source);
    }

    /** Kill the storm outright, starting its death sequence. */
    public void destroyWithElixir(DamageSource source) {
        // Does nothing on the client or once removed, so repeated calls cannot run the death
        // sequence twice.
        if (this.m_9236_().f_46443_ || this.m_213877_()) {
            return;
        }
        // Health is set to zero before the death handler runs, so the death sequence starts from
        // an empty boss bar.
        this.m_21153_(0.0F);
        this.m_6667_(source);
    }

    @Override
    protected void m_6153_() {
        // The counter advances on both sides. Only the server writes the stage, shatters the block
        // and removes the entity.
        this.f_20919_++;
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Crack the command block progressively up to the shatter tick.
        if (this.f_20919_ <= COMMAND_BLOCK_BREAK_TICK) {
            // Integer division spreads the 9 stages over the first 40 ticks. For example, tick 20
            // gives 20 * 9 / 40 = 4, and tick 40 gives exactly 9.
            this.f_19804_.m_135381_(DATA_DESTROY_STAGE, Math.min(9, this.f_20919_ * 9 / COMMAND_BLOCK_BREAK_TICK));
        }
        if (this.f_20919_ == COMMAND_BLOCK_BREAK_TICK) {
            this.shatterCommandBlock();
        }
        // The shatter happens at tick 40 and removal at tick 60, so the broken block shows for 20
        // ticks before the body goes.
        if (this.f_20919_ >= DEATH_DURATION && !this.m_213877_()) {
            this.m_9236_().m_7605_(this, (byte) 60);
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    /** Snap the command block to fully destroyed and burst it with sound and particles. */
    private void shatterCommandBlock() {
        // Sets stage 9 directly, so the break shows fully even if the per-tick stage write did not
        // reach it.
        this.f_19804_.m_135381_(DATA_DESTROY_STAGE, 9);
        double cx = this.m_20185_();
        // The burst is centred at 55% of the storm's height; eight particles scatter within a
        // 2-block cube around it.
        double cy = this.m_20186_() + this.m_20206_() * 0.55;
        double cz = this.m_20189_();
        this.m_5496_(ModSounds.COMMAND_BLOCK_HIT.get(), 4.0F, 0.8F);
        this.m_9236_().m_6263_(null, cx, cy, cz, SoundEvents.f_11913_, SoundSource.HOSTILE, 4.0F, 0.7F);
        if (this.m_9236_() instanceof ServerLevel server) {
            RandomSource random = this.m_9236_().f_46441_;
            for (int i = 0; i < 8; i++) {
                server.m_8767_(ParticleTypes.f_123812_,
                        cx + (random.m_188500_() - 0.5D) * 2.0D,
                        cy + (random.m_188500_() - 0.5D) * 2.0D,
                        cz + (random.m_188500_() - 0.5D) * 2.0D,
                        1, 0.0D, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    /**
     * Fires a wither skull, owned by this storm, at the target.
     */
    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        double dx = target.m_20185_() - this.m_20185_();
        double dy = target.m_20227_(0.5D) - this.m_20188_();
        double dz = target.m_20189_() - this.m_20189_();
        WitherSkull skull = new WitherSkull(this.m_9236_(), this, dx, dy, dz);
        // The skull starts half a block below the height used to aim dy.
        skull.m_20343_(this.m_20185_(), this.m_20188_() - 0.5D, this.m_20189_());
        this.m_9236_().m_7967_(skull);
        if (!this.m_20067_()) {
            this.m_9236_().m_5898_(null, 1024, this.m_20183_(), 0);
        }
    }

    @Override
    public int m_8100_() {
        return AMBIENT_INTERVAL;
    }

    @Override
    protected float m_6121_() {
        return 3.0F;
    }

    @Override
    public void m_8107_() {
        // A dying storm stops dead and skips suction and flight, but still runs the normal mob tick.
        if (this.m_21224_()) {
            this.m_20256_(Vec3.f_82478_);
            super.m_8107_();
            this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
            return;
        }
        // Server-side state first (eruption or flight), then normal mob physics, then the boss bar.
        if (!this.m_9236_().f_46443_) {
            // Run the eruption exactly once per entity. The flag is persisted so re-loading a saved
            // storm never re-erupts it.
            if (!this.awakenPlayed) {
                this.awakenPlayed = true;
                this.awakenTicks = 0;
            }
            if (this.awakenTicks >= 0) {
                this.tickAwakening();
            } else {
                this.applyFlight();
            }
        }

        super.m_8107_();

        if (this.m_9236_().f_46443_) {
            return;
        }

        // Updated before the eruption return below, so the boss bar tracks health during the
        // eruption as well.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());

        // While erupting, suction is handled by the eruption itself, so the normal roaming suction
        // stays off.
        if (this.awakenTicks >= 0) {
            return;
        }

        // Roaming suction: every few ticks pull in one nearby block. The radius scales with the phase.
        if (++this.suctionTimer >= SUCTION_INTERVAL) {
            this.suctionTimer = 0;
            this.suckBlock();
        }
    }

    /**
     * One-shot summon eruption: the storm bursts out with particles and sound, then rises slowly out
     * of the ground while pulling in blocks, before settling into flight.
     */
    private void tickAwakening() {
        // Incremented before use, so the first processed tick is 1, and the phase reset and burst
        // happen once. At tick 100 progress is 0.5; at tick 200 it reaches 1 and the eruption ends
        // below in the same tick.
        this.awakenTicks++;
        float progress = Math.min(1.0F, this.awakenTicks / (float) SPAWN_DURATION);

        // Hold still and rise slowly out of the ground.
        this.m_20256_(Vec3.f_82478_);
        // A rise of 0.02 per tick over the 200-tick eruption lifts the storm 4 blocks in total.
        this.m_6034_(this.m_20185_(), this.m_20186_() + 0.02F, this.m_20189_());
        this.f_19804_.m_135381_(DATA_SPAWN, progress);

        // Erupt: reset the phase and play a single loud burst on the first tick.
        if (this.awakenTicks == 1) {
            this.f_19804_.m_135381_(DATA_PHASE, START_PHASE);
            this.erupt();
        }

        // Pull in blocks between the initial burst and SPAWN_ABSORB_END; the rest of the eruption
        // is effects only.
        if (this.awakenTicks > SPAWN_ERUPTION_TICKS && this.awakenTicks <= SPAWN_ABSORB_END) {
            if (this.awakenTicks % SPAWN_SUCTION_INTERVAL == 0) {
                this.suckBlock();
            }
            // A deep thump every 12 ticks while absorbing.
            if (this.awakenTicks % (SPAWN_SUCTION_INTERVAL * 6) == 0) {
                this.m_5496_(ModSounds.WITHER_STORM_THUMP.get(), this.m_6121_() * 0.5F, 0.8F);
            }
            if (this.awakenTicks == SPAWN_ABSORB_END) {
                this.m_5496_(ModSounds.WITHER_STORM_ROAR.get(), this.m_6121_(), 0.8F);
            }
        }

        // Summon particles spiral around the storm as it rises.
        if (this.m_9236_() instanceof ServerLevel server) {
            this.emitSummonParticles(server, progress);
        }

        // Clearing both the local counter and DATA_SPAWN returns m_8107_ to flight and roaming
        // suction, and makes isAwakening false on clients.
        if (this.awakenTicks >= SPAWN_DURATION) {
            this.awakenTicks = -1;
            this.f_19804_.m_135381_(DATA_SPAWN, -1F);
        }
    }

    private void erupt() {
        double cx = this.m_20185_();
        double cy = this.m_20186_() + this.m_20206_() * 0.5D;
        double cz = this.m_20189_();
        this.m_5496_(ModSounds.WITHER_STORM_REACTIVATES.get(), 5.0F, 0.8F);
        this.m_9236_().m_6263_(null, cx, cy, cz, SoundEvents.f_11913_, SoundSource.HOSTILE, 5.0F, 0.6F);
        if (this.m_9236_() instanceof ServerLevel server) {
            // A small burst at the storm's centre.
            server.m_8767_(ParticleTypes.f_123812_, cx, cy, cz, 4, 1.0D, 1.0D, 1.0D, 0.0D);
        }
    }

    /**
     * Summoning particles for the eruption: a ring of particles spiralling around the storm, widening
     * as it rises.
     */
    private void emitSummonParticles(ServerLevel server, float progress) {
        RandomSource random = this.m_9236_().f_46441_;
        double cx = this.m_20185_();
        double cy = this.m_20186_() + this.m_20206_() * 0.5D;
        double cz = this.m_20189_();
        // The ring widens from 1.5 blocks at the start to 5.0 at progress 1.
        double radius = 1.5D + progress * 3.5D;
        double spin = this.f_19797_ * 0.6D;
        for (int i = 0; i < 3; i++) {
            // Three points 120 degrees apart, turning 0.6 radians per tick.
            double angle = spin + i * (Math.PI * 2.0D / 3.0D);
            double px = cx + Math.cos(angle) * radius;
            double pz = cz + Math.sin(angle) * radius;
            double py = cy + (random.m_188500_() - 0.5D) * 2.5D;
            server.m_8767_(ParticleTypes.f_123789_, px, py, pz, 2, 0.1D, 0.1D, 0.1D, 0.0D);
            server.m_8767_(ParticleTypes.f_123765_, px, py, pz, 1, 0.1D, 0.1D, 0.1D, 0.0D);
        }
        // A rising wisp from below the centre.
        server.m_8767_(ParticleTypes.f_123755_,
                cx + (random.m_188500_() - 0.5D) * radius * 2.0D, cy - 0.5D,
                cz + (random.m_188500_() - 0.5D) * radius * 2.0D, 1, 0.0D, 0.06D, 0.0D, 0.0D);
    }

    /** Glides smoothly toward the flight goal's destination; the body yaws to face its travel. */
    private void applyFlight() {
        Vec3 motion = this.m_20184_();
        if (this.flightDestination != null) {
            Vec3 toTarget = this.flightDestination.m_82546_(this.m_20182_());
            Vec3 horizontal = new Vec3(toTarget.f_82479_, 0.0D, toTarget.f_82481_);

            // Within about a block horizontally, steering stops and the current horizontal speed
            // is kept.
            if (horizontal.m_165925_() > 1.0D) {
                Vec3 move = horizontal.m_82541_();
                // Each tick keeps 40% of the horizontal speed and adds 0.3 along the heading. The
                // speed settles where v = 0.4v + 0.3, which is 0.5 per tick.
                motion = motion.m_82520_(move.f_82479_ * 0.3D - motion.f_82479_ * 0.6D,
                        0.0D,
                        move.f_82481_ * 0.3D - motion.f_82481_ * 0.6D);
            }

            // The vertical speed is a tenth of the height gap, capped at 0.3. A target 2 blocks up
            // gives 0.2, and one 10 blocks up gives 0.3.
            double dy = Mth.m_14008_(toTarget.f_82480_ * 0.1D, -0.3D, 0.3D);
            motion = new Vec3(motion.f_82479_, dy, motion.f_82481_);
        } else {
            // With no destination, all motion decays by 15% per tick, for example 1.0 to 0.85 to
            // about 0.72.
            motion = new Vec3(motion.f_82479_ * 0.85D, motion.f_82480_ * 0.85D, motion.f_82481_ * 0.85D);
        }

        this.m_20256_(motion);

        // Turn the body to face the direction of travel.
        if (motion.m_165925_() > 0.01D) {
            // The travel angle is converted from radians to degrees and offset by 90 to match the
            // body's facing.
            this.m_146922_((float) (Mth.m_14136_(motion.f_82481_, motion.f_82479_) * (180.0D / Math.PI)) - 90F);
        }
    }

    private void suckBlock() {
        // At phase 0 the radius is 6, a cube 13 blocks on a side around the storm.
        int radius = Math.round(6F + this.getPhase() * 3F); // 6 → 7.5 across stages
        BlockPos origin = this.m_20183_();
        RandomSource random = this.m_9236_().f_46441_;
        // At most 10 random positions are tried. If all are rejected, this call pulls nothing and
        // the next suction tick tries again.
        for (int attempt = 0; attempt < 10; attempt++) {
            BlockPos pos = origin.m_7918_(
                    random.m_188503_(radius * 2 + 1) - radius,
                    random.m_188503_(radius * 2 + 1) - radius,
                    random.m_188503_(radius * 2 + 1) - radius);
            // The state is read before the block is cleared, so the pulled block carries the
            // original state.
            BlockState state = this.m_9236_().m_8055_(pos);
            // Skip air, fluids, blocks with block entities and unbreakable blocks.
            if (state.m_60795_() || !state.m_60819_().m_76178_() || state.m_155947_()
                    || state.m_60800_(this.m_9236_(), pos) < 0.0F) {
                continue;
            }
            this.m_9236_().m_7471_(pos, false);
            this.m_9236_().m_7967_(new PulledBlock(ModEntities.PULLED_BLOCK.get(), this.m_9236_(), pos, state, this));
            return;
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        super.m_142687_(reason);
        this.bossEvent.m_7706_();
    }
}
