package com.belriro.witherstorm.client;

import com.belriro.witherstorm.config.MscmRealityConfig;
import com.belriro.witherstorm.entity.WitherStormEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side effects while a Wither Storm is awakening: the fog tints toward deep
 * purple and the camera shakes, weighted by the distance to the storm and eased in
 * and out. Each effect is gated by its {@link MscmRealityConfig} option.
 */
@Mod.EventBusSubscriber(modid = "witherstorm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WitherStormSpawnEffects {

    /** Effects fade out beyond this distance (blocks) from the player. */
    private static final float RANGE = 48.0f;
    /** Smoothed 0..1 intensity, LERPed toward the proximity target each tick. */
    private static float intensity;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled; handling both phases would run the easing below twice per
        // tick and double its rate.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // With either field null there is nothing to measure from, and zeroing intensity stops the
        // fog and shake from carrying over once both are back.
        if (mc.f_91073_ == null || mc.f_91074_ == null) { intensity = 0f; return; }

        float target = 0f;
        for (Entity e : mc.f_91073_.m_104735_()) {
            if (!(e instanceof WitherStormEntity storm)) continue;
            if (!storm.isAwakening()) continue;
            float d = Mth.m_14116_((float) storm.m_20280_(mc.f_91074_));
            // Skipping d >= RANGE keeps the fraction below non-negative. Example: d = 12 gives 1 -
            // 12/48 = 0.75. With several storms the closest one wins through max rather than
            // stacking.
            if (d >= RANGE) continue;
            // 1 at the storm's feet, fading to 0 at RANGE.
            target = Math.max(target, 1.0f - d / RANGE);
        }
        // ~0.1/tick ease toward the target.
        intensity += (target - intensity) * 0.1f;
        // The ease only approaches zero and never reaches it, so the tail is snapped to exactly 0
        // to let the intensity <= 0 early-outs in the viewport handlers fire.
        if (intensity < 0.001f) intensity = 0f;
    }

    /** Bleed the fog toward deep purple by (a capped fraction of) the intensity. */
    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        if (intensity <= 0f || !MscmRealityConfig.summonSky) return;
        // Even at full intensity the fog is moved at most 85% of the way toward (0.16, 0.02,
        // 0.26).
        float t = Mth.m_14036_(intensity, 0f, 1f) * 0.85f; // cap the lerp so the world stays readable
        event.setRed(Mth.m_14179_(t, event.getRed(), 0.16f));
        event.setGreen(Mth.m_14179_(t, event.getGreen(), 0.02f));
        event.setBlue(Mth.m_14179_(t, event.getBlue(), 0.26f));
    }

    /**
     * Camera shake. Per-axis oscillation at different rates reads as noise without
     * needing randomness.
     */
    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        // The config flag is read every frame, so toggling it in the settings screen takes effect
        // at once.
        if (intensity <= 0f || !MscmRealityConfig.screenShake) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        float amt = Mth.m_14036_(intensity, 0f, 1f);
        // The partial tick keeps the shake moving smoothly between ticks instead of stepping once
        // per tick.
        float time = (float) mc.f_91073_.m_46467_() + (float) event.getPartialTick();
        float amplitude = amt * 2.0f; // degrees, peak
        event.setYaw(event.getYaw() + Mth.m_14031_(time * 1.7f) * amplitude);
        event.setPitch(event.getPitch() + Mth.m_14031_(time * 1.3f + 1f) * amplitude);
        // Roll peaks at 60% of the amplitude: 1.2 degrees at full intensity against 2 for yaw and
        // pitch.
        event.setRoll(event.getRoll() + Mth.m_14031_(time * 2.1f + 2f) * amplitude * 0.6f);
    }

    private WitherStormSpawnEffects() {}
}
