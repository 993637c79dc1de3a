package com.belriro.witherstorm.client;

import com.belriro.witherstorm.WitherStorm;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side switch for the light-bloom post-process shader. The pass chain is
 * {@code assets/witherstorm/shaders/post/witherstorm_bloom.json}. The toggle key (default B) switches it.
 * The level-stage hook runs only while a living Wither Storm is loaded; if the shader pass fails the
 * chain is disabled for the session rather than failing every frame.
 */
@Mod.EventBusSubscriber(modid = WitherStorm.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class BloomPostProcessor {
    private static final ResourceLocation CHAIN =
            new ResourceLocation(WitherStorm.MOD_ID, "shaders/post/witherstorm_bloom.json");

    /**
     * A size of -1 never matches the main target, so the first frame and any frame after
     * invalidate() always build a new chain.
     */
    private static PostChain chain;
    private static int width = -1;
    private static int height = -1;
    /**
     * Set only when a pass fails and never cleared in this class, so neither the toggle key,
     * setEnabled nor invalidate() brings bloom back for the session.
     */
    private static boolean disabled;
    private static boolean enabled = true;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Loops until the key reports no more presses. Each pass flips the state once, so an even
        // number of presses in one tick leaves it unchanged.
        while (ClientSetup.TOGGLE_BLOOM.m_90859_()) {
            enabled = !enabled;
            // Turning bloom off closes the chain at once instead of keeping it until the next
            // rebuild.
            if (!enabled) invalidate();
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                Component message = Component.m_237115_(
                        enabled ? "witherstorm.bloom.on" : "witherstorm.bloom.off");
                mc.f_91074_.m_5661_(message, true);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL || disabled || !enabled) return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || !hasWitherStorm(minecraft)) return;

        RenderTarget main = minecraft.m_91385_();
        try {
            // Rebuild whenever the main target's size differs from the cached one, for example
            // after a window resize. The old chain is disposed first so it is closed, not dropped.
            if (chain == null || width != main.f_83915_ || height != main.f_83916_) {
                dispose();
                chain = new PostChain(minecraft.m_91097_(), minecraft.m_91098_(), main, CHAIN);
                chain.m_110025_(main.f_83915_, main.f_83916_);
                width = main.f_83915_;
                height = main.f_83916_;
            }
            chain.m_110023_(event.getPartialTick());
            main.m_83947_(false);
        } catch (Exception e) {
            WitherStorm.LOGGER.error("[witherstorm] bloom post-processing failed; disabling", e);
            dispose();
            disabled = true;
        }
    }

    private static boolean hasWitherStorm(Minecraft minecraft) {
        // Scans every entity the level yields on each rendered frame. A dead storm no longer keeps
        // the pass running.
        for (Entity e : minecraft.f_91073_.m_104735_()) {
            if (e instanceof WitherStormEntity && e.m_6084_()) return true;
        }
        return false;
    }

    /** Switch the shader on or off (set from the {@code bloom} config at client setup); off releases the chain. */
    public static void setEnabled(boolean value) {
        enabled = value;
        if (!value) invalidate();
    }

    /** Drops the chain so it is rebuilt on next use; called from the resource reload listener. */
    public static void invalidate() {
        dispose();
        width = -1;
        height = -1;
    }

    private static void dispose() {
        if (chain != null) {
            chain.close();
            chain = null;
        }
    }

    private BloomPostProcessor() {}
}
