// Stand-in for Minecraft's mob: goal and target selectors, controls, sensing and a target.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_ = new MoveControl(this);
    protected int f_21364_;
    private final LookControl lookControl = new LookControl(this);
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return AttributeSupplier.builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.7)
                .m_22268_(Attributes.f_22284_, 0.0).m_22268_(Attributes.f_22277_, 16.0);
    }

    protected void m_8099_() { }

    public LivingEntity m_5448_() { return target; }
    public void setTarget(LivingEntity value) { target = value; }
    public LookControl m_21563_() { return lookControl; }
    public Sensing m_21574_() { return sensing; }
    protected SoundEvent m_7515_() { return null; }
    public int m_8100_() { return 80; }

    @Override
    public void baseTick() {
        super.baseTick();
        if (m_6084_() && random.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -m_8100_();
            m_5496_(m_7515_(), m_6121_(), m_6100_());
        }
    }

    @Override
    protected void serverAiStep() {
        // Ticks no path navigation or jump control, unlike Minecraft's mob AI step.
        sensing.tick();
        f_21346_.tick();
        f_21345_.tick();
        f_21342_.tick();
        lookControl.tick();
    }
}
