package com.belriro.witherstorm.client;

import com.belriro.witherstorm.WitherStorm;
import com.belriro.witherstorm.entity.PrimedExplosive;
import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Formid-bomb player effects, client side:
 *
 *  - <b>Blur</b>: a post-process blur chain rendered while a living primed formid bomb is loaded; if it
 *    fails it is disabled for the session.
 *
 *  - <b>Blindness</b>: when a formid bomb explosion sound plays, the screen is covered white for
 *    {@link #BLIND_TICKS} client ticks, fading out over the last {@link #BLIND_HOLD_TICKS}.
 */
@Mod.EventBusSubscriber(modid = WitherStorm.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class FormidBombEffects {
    private static final ResourceLocation BLUR_CHAIN =
            new ResourceLocation(WitherStorm.MOD_ID, "shaders/post/formid_blur.json");

    private static final int BLIND_TICKS = 400;    // how long the white screen lasts (~20 s)
    private static final int BLIND_HOLD_TICKS = 40; // the final ticks over which it fades out (~2 s)

    private static PostChain blurChain;
    private static int blurWidth = -1;
    private static int blurHeight = -1;
    /**
     * There is no on/off switch for the blur. It runs whenever a live formid bomb is loaded,
     * unless a failure set this flag, which nothing here clears.
     */
    private static boolean blurDisabled;
    /**
     * Counts down once at each client tick end and stops at 0. A new explosion sound resets it to
     * BLIND_TICKS rather than adding to it.
     */
    private static int blindTicks;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && blindTicks > 0) blindTicks--;
    }

    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        ResourceLocation id = event.getSound().m_7904_();
        // Sounds outside this namespace are ignored. The loud and the quiet explosion both start
        // the same full-length blindness.
        if (!"witherstorm".equals(id.m_135827_())) return;
        String path = id.m_135815_();
        if (path.equals("entity.formid_bomb.explosion") || path.equals("entity.formid_bomb.explosion_quiet")) {
            blindTicks = BLIND_TICKS;
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL || blurDisabled) return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || !hasPrimedFormidBomb(minecraft)) return;

        RenderTarget main = minecraft.m_91385_();
        try {
            // Same rebuild rule as the bloom chain: rebuild when there is no chain or the main
            // target's size no longer matches the cached size.
            if (blurChain == null || blurWidth != main.f_83915_ || blurHeight != main.f_83916_) {
                dispose();
                blurChain = new PostChain(minecraft.m_91097_(), minecraft.m_91098_(), main, BLUR_CHAIN);
                blurChain.m_110025_(main.f_83915_, main.f_83916_);
                blurWidth = main.f_83915_;
                blurHeight = main.f_83916_;
            }
            blurChain.m_110023_(event.getPartialTick());
            main.m_83947_(false);
        } catch (Exception e) {
            WitherStorm.LOGGER.error("[witherstorm] formid bomb blur failed; disabling", e);
            dispose();
            blurDisabled = true;
        }
    }

    /** The full-screen white overlay: solid, then fading out over the last {@link #BLIND_HOLD_TICKS}. */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (blindTicks <= 0) return;
        GuiGraphics g = event.getGuiGraphics();
        // Solid while held, then fade out linearly over the final ticks.
        float alpha = blindTicks > BLIND_HOLD_TICKS ? 1.0f : blindTicks / (float) BLIND_HOLD_TICKS;
        // At blindTicks 20, alpha is 0.5 and a is 127 << 24. At full alpha, 255 << 24 sets the
        // sign bit, and ORing with 0xFFFFFF still gives 0xFFFFFFFF, opaque white.
        int a = (int) (alpha * 255) << 24;
        g.m_280509_(0, 0, g.m_280182_(), g.m_280206_(), a | 0xFFFFFF);
    }

    private static boolean hasPrimedFormidBomb(Minecraft minecraft) {
        for (Entity e : minecraft.f_91073_.m_104735_()) {
            // Only living formid bombs count; other PrimedExplosive entities never start the blur.
            if (e instanceof PrimedExplosive pe && pe.isFormid() && e.m_6084_()) return true;
        }
        return false;
    }

    /** Drops the chain so it is rebuilt on next use; called from the resource reload listener. */
    public static void invalidate() {
        dispose();
        blurWidth = -1;
        blurHeight = -1;
    }

    private static void dispose() {
        if (blurChain != null) {
            blurChain.close();
            blurChain = null;
        }
    }

    private FormidBombEffects() {}
}
