/*
 * Drives the mod's client-side effects through a TestGame and checks what they leave behind:
 * post-processing chains, GUI draw calls, playing sounds and view events. Each test builds state
 * through the game field, posts Forge events by hand for render stages and GUI frames, and reads
 * results from recording fields such as PostChain.CREATED, GuiGraphics.ops and the sound manager's
 * playing list. frame is the shared probe: it posts one level-render stage and returns the newest
 * chain whose location matches a name.
 */
package com.belriro.witherstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belriro.witherstorm.client.WitherStormThemeSoundInstance;
import com.belriro.witherstorm.config.MscmRealityConfig;
import com.belriro.witherstorm.entity.PrimedExplosive;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModEntities;
import com.mojang.blaze3d.pipeline.RenderTarget;
import java.io.ByteArrayInputStream;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientEffectsTest {
    private final TestGame game = new TestGame();

    /**
     * Every storm here shares x 0.5, y 64 and the false fourth argument; only z varies between
     * tests.
     */
    private WitherStormEntity storm(double z) { return game.storm(0.5, 64, z, false); }

    private PostChain frame(String chain, RenderLevelStageEvent.Stage stage) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, 0.5F));
        // reduce((a, b) -> b) keeps the last match, so after a rebuild the newest chain comes
        // back; null means no chain of that name was ever created.
        return PostChain.CREATED.stream().filter(c -> c.location.m_135815_().contains(chain)).reduce((a, b) -> b).orElse(null);
    }

    @Test
    void bloomTogglesAndFollowsTheWindow() {
        // Two presses with a tick after each flip bloom off then on, and each flip reports on the
        // action bar.
        game.mc.pressKey(GLFW.GLFW_KEY_B);
        game.tick(1);
        game.mc.pressKey(GLFW.GLFW_KEY_B);
        game.tick(1);
        assertEquals(List.of("[action bar] Bloom: OFF", "[action bar] Bloom: ON"), game.mc.f_91074_.messages);
        // Bloom is on again but no storm exists yet, so no bloom chain has been built.
        assertEquals(null, frame("bloom", RenderLevelStageEvent.Stage.AFTER_LEVEL));
        storm(200);
        // A storm alone is not enough: the AFTER_ENTITIES stage still builds no bloom chain.
        assertEquals(null, frame("bloom", RenderLevelStageEvent.Stage.AFTER_ENTITIES));
        PostChain chain = frame("bloom", RenderLevelStageEvent.Stage.AFTER_LEVEL);
        // The chain takes the 854 × 480 window size, ran once and has four passes; afterwards the
        // main render target must be bound again.
        assertEquals(List.of(854, 480, 1, 4), List.of(chain.width, chain.height, chain.processed, chain.passes));
        assertSame(game.mc.m_91385_(), RenderTarget.bound);
        // A resize closes the old chain and the next frame builds a new one at 1000 × 600.
        game.mc.resize(1000, 600);
        PostChain resized = frame("bloom", RenderLevelStageEvent.Stage.AFTER_LEVEL);
        assertTrue(chain.closed && resized.width == 1000 && resized.height == 600);
        // Every resource now reads as "{", so loading any chain definition fails.
        game.mc.resourceManager = location -> new ByteArrayInputStream("{".getBytes());
        game.mc.reloadResources();
        // Reloading resources closes the current chain even though no replacement can be loaded.
        assertTrue(resized.closed);
        // Neither the frame with broken resources nor the one after the classpath manager is
        // restored adds to CREATED.
        int built = PostChain.CREATED.size();
        frame("bloom", RenderLevelStageEvent.Stage.AFTER_LEVEL);
        game.mc.resourceManager = ResourceManager.CLASSPATH;
        frame("bloom", RenderLevelStageEvent.Stage.AFTER_LEVEL);
        assertEquals(built, PostChain.CREATED.size());
    }

    @Test
    void aFormidBombBlursThenItsBlastWhitesOutTheScreen() {
        // A primed formid bomb at z 10 with no igniter; adding it to the level is enough for the
        // next frame to build and run a two-pass blur chain once.
        PrimedExplosive bomb = new PrimedExplosive(ModEntities.PRIMED_FORMID_BOMB.get(), game.level, 0, 64, 10, null);
        game.level.m_7967_(bomb);
        PostChain blur = frame("formid_blur", RenderLevelStageEvent.Stage.AFTER_LEVEL);
        assertEquals(List.of(1, 2), List.of(blur.processed, blur.passes));
        assertSame(game.mc.m_91385_(), RenderTarget.bound);
        bomb.m_32085_(1);
        game.tick(1);
        GuiGraphics graphics = new GuiGraphics(game.mc);
        game.tick(369);
        // Posted 370 ticks after m_32085_(1), then again at 400.
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        game.tick(30);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        // Only one full-screen fill at bfffffff is recorded over both posts, so the white-out is
        // drawn at one of the two moments and not the other.
        assertEquals(List.of("fill 0 0 " + game.mc.guiWidth() + " " + game.mc.guiHeight() + " bfffffff"), graphics.ops);
    }

    @Test
    void theStormsBossBarIsDrawnFromItsOwnTexture() {
        WitherStormEntity storm = storm(200);
        // 500 damage leaves the bar partly full: the scissor below spans x 149 to 213, 64 of the
        // texture's 128 pixels.
        storm.m_6469_(game.level.m_269111_().genericKill(), 500);
        game.tick(1);
        // A vanilla boss event is added alongside, to show that other bars keep the default
        // bars.png drawing.
        new ServerBossEvent(Component.m_237113_("Ender Dragon"), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.PROGRESS).m_6543_(game.mc.f_91074_.mirror);
        GuiGraphics graphics = new GuiGraphics(game.mc);
        game.mc.bossOverlay.render(graphics);
        // The storm's bar is a tinted full-width blit, then the same texture untinted inside the
        // scissor for progress, then its name at y 3; the dragon's bar and name sit 28 pixels
        // lower, at y 40 and 31.
        assertEquals(List.of("color 0.35 0.26 0.42 1.00", "blit witherstorm:textures/gui/wither_storm_bar.png 149 12 128 16", "color 1.00 1.00 1.00 1.00",
                "scissor 149 12 213 28", "blit witherstorm:textures/gui/wither_storm_bar.png 149 12 128 16", "unscissor", "string Wither Storm 177 3 ffffff",
                "blit minecraft:textures/gui/bars.png 122 40 182 5", "string Ender Dragon 177 31 ffffff"), graphics.ops);
    }

    @Test
    void aLivingStormPlaysOneLoopingThemeAtATime() {
        WitherStormEntity first = storm(200);
        // A few ticks let the client notice the storm; exactly one theme instance must then be
        // playing.
        game.tick(3);
        List<SoundInstance> themes = game.mc.m_91106_().playing.stream().filter(WitherStormThemeSoundInstance.class::isInstance).map(SoundInstance.class::cast).toList();
        assertEquals(1, themes.size());
        SoundInstance theme = themes.get(0);
        // Looping, with no attenuation so distance does not fade it, at the configured
        // musicVolume.
        assertEquals(List.of(true, SoundInstance.Attenuation.NONE, (float) MscmRealityConfig.musicVolume), List.of(theme.isLooping(), theme.getAttenuation(), theme.getVolume()));
        // Once the storm is killed, one tick is enough for its theme to leave the playing list.
        first.m_6469_(game.level.m_269111_().genericKill(), 2000);
        game.tick(1);
        assertFalse(game.mc.m_91106_().playing.contains(theme));
        storm(-200);
        game.tick(1);
        // A new storm gets a new instance rather than the stopped one back.
        assertNotSame(theme, game.mc.m_91106_().playing.stream().filter(WitherStormThemeSoundInstance.class::isInstance).findFirst().orElseThrow());
    }

    @Test
    void anEruptingStormNearbyTintsTheFogAndShakesTheCamera() {
        storm(10.5);
        game.tick(20);
        // Fog starts at pure white (1, 1, 1), so any tint shows as red below 0.8 with blue above
        // green, and roll moves off 0.
        ViewportEvent.ComputeFogColor fog = new ViewportEvent.ComputeFogColor(0, 1F, 1F, 1F);
        ViewportEvent.ComputeCameraAngles camera = new ViewportEvent.ComputeCameraAngles(0, 0F, 0F, 0F);
        MinecraftForge.EVENT_BUS.post(fog);
        MinecraftForge.EVENT_BUS.post(camera);
        assertTrue(fog.getRed() < 0.8F && fog.getBlue() > fog.getGreen() && camera.getRoll() != 0F);
        // After 300 ticks in all the fog is left at red 1, so the tint lasts only a limited
        // stretch.
        game.tick(280);
        fog = new ViewportEvent.ComputeFogColor(0, 1F, 1F, 1F);
        MinecraftForge.EVENT_BUS.post(fog);
        assertEquals(1F, fog.getRed());
    }
}
