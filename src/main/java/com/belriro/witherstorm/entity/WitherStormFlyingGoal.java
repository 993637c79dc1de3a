package com.belriro.witherstorm.entity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class WitherStormFlyingGoal extends Goal {

    /** Fires while the target is within this distance. */
    private static final float ATTACK_RADIUS = 24F;
    /** Ticks between shots. */
    private static final int ATTACK_INTERVAL = 30;
    /** Extra random distance, beyond 8 blocks, at which a new wander point is picked. */
    private static final double WANDER_RADIUS = 24.0D;

    /** Once the wander point is within this distance of the storm, a new point is picked. */
    private static final double WANDER_REACHED = 4.0D;

    private final WitherStormEntity storm;
    private int attackCooldown;

    /** Roaming destination held for a few seconds, then re-chosen. */
    private Vec3 wanderTarget;
    private int wanderTimer;

    public WitherStormFlyingGoal(WitherStormEntity storm) {
        this.storm = storm;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return !this.storm.isAwakening();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.storm.m_5448_();

        // Hunt the target while one exists; otherwise roam.
        if (target != null && target.m_6084_()) {
            this.storm.setFlightDestination(new Vec3(target.m_20185_(), target.m_20186_() + 3.0D, target.m_20189_()));
            this.storm.m_21563_().m_24960_(target, 30F, 30F);

            double distSqr = this.storm.m_20280_(target);
            boolean canSee = this.storm.m_21574_().m_148306_(target);

            // Fire only once the target is close enough AND in line of sight, so it can't shoot
            // through cover.
            if (distSqr <= ATTACK_RADIUS * ATTACK_RADIUS && canSee) {
                if (--this.attackCooldown <= 0) {
                    this.storm.m_6504_(target, 1.0F);
                    this.attackCooldown = ATTACK_INTERVAL;
                }
            } else {
                // Out of range or out of sight: wait at least 10 ticks before the next shot.
                this.attackCooldown = Math.max(this.attackCooldown, 10);
            }
        } else {
            this.wander();
        }
    }

    /** No target: drift between random points around the storm. */
    private void wander() {
        if (this.wanderTarget == null || this.wanderTimer <= 0
                || this.storm.m_20182_().m_82557_(this.wanderTarget) < WANDER_REACHED * WANDER_REACHED) {
            // Pick a fresh point a random bearing and distance away, with some altitude variation.
            double angle = this.storm.m_217043_().m_188500_() * Math.PI * 2.0D;
            double radius = 8.0D + this.storm.m_217043_().m_188500_() * WANDER_RADIUS;
            double x = this.storm.m_20185_() + Math.cos(angle) * radius;
            double z = this.storm.m_20189_() + Math.sin(angle) * radius;
            double y = this.storm.m_20186_() + (this.storm.m_217043_().m_188500_() - 0.5D) * 12.0D;
            this.wanderTarget = new Vec3(x, y, z);
            this.wanderTimer = 100 + this.storm.m_217043_().m_188503_(100);
        }
        this.wanderTimer--;
        this.storm.setFlightDestination(this.wanderTarget);
    }
}
