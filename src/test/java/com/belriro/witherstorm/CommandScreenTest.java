/*
 * Covers the mscm_reality phase command and the mod's config screen through a TestGame. The
 * command test runs commands on the game's server from CommandSourceStack sources and checks the
 * storms' phases and the reply messages, including failures that must leave phases as they were.
 * The screen test opens the screen from the loader's configScreenFactory over a parent, clicks
 * widgets through click, and follows the values into MscmRealityConfig, the renderer and the saved
 * JSON file.
 */
package com.belriro.witherstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belriro.witherstorm.config.MscmRealityConfig;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class CommandScreenTest {
    private final TestGame game = new TestGame();

    @Test
    void thePhaseCommandSetsTheTargetedStorms() throws Exception {
        WitherStormEntity a = game.storm(0, 0, 0, false), b = game.storm(0, 0, 0, false);
        CommandSourceStack source = new CommandSourceStack(game.level, game.mc.f_91074_.mirror, 4);
        // @w reaches both storms, and the command returns how many it changed.
        assertEquals(2, game.server.runCommand(source, "/mscm_reality phase set @w 0.3"));
        assertEquals(List.of(0.3F, 0.3F), List.of(a.getPhase(), b.getPhase()));
        // An entity's m_20148_ also works as a target, changing only a.
        game.server.runCommand(source, "/mscm_reality phase set " + a.m_20148_() + " 0.1");
        assertEquals(List.of(0.1F, 0.3F), List.of(a.getPhase(), b.getPhase()));
        assertEquals(List.of("Set wither storm phase to 0.3 for 2 storm(s)", "Set wither storm phase to 0.1 for 1 storm(s)"), source.messages);
        // @p selects no storm, which fails with this message.
        assertEquals("No wither storm was targeted",
                assertThrows(CommandSyntaxException.class, () -> game.server.runCommand(source, "/mscm_reality phase set @p 0.2")).getMessage());
        // 0.6 is rejected outright.
        assertThrows(CommandSyntaxException.class, () -> game.server.runCommand(source, "/mscm_reality phase set @w 0.6"));
        // At permission level 0 the same command that worked at level 4 fails.
        assertThrows(CommandSyntaxException.class, () -> game.server.runCommand(new CommandSourceStack(game.level, source.getEntity(), 0), "/mscm_reality phase set @w 0.2"));
        // None of the three failures touched a: it still holds the 0.1 set by the targeted
        // command.
        assertEquals(0.1F, a.getPhase());
    }

    /**
     * Clicks at a fraction of the width with 4 pixels kept clear at each end, one pixel below the
     * top; for a widget 200 wide, fraction 0.25 lands 4 + 192 × 0.25 = 52 pixels in.
     */
    private void click(AbstractWidget widget, double fraction) {
        game.mc.screen.mouseClicked(widget.getX() + 4 + (widget.getWidth() - 8) * fraction, widget.getY() + 1, 0);
    }

    @Test
    void theConfigScreenTogglesSlidesAndSavesOnDone() throws Exception {
        Screen parent = new Screen(Component.m_237113_("Mods")) { };
        game.mc.m_91152_(parent);
        // The factory is given parent so Done has somewhere to return to.
        game.mc.m_91152_(game.loader.context.configScreenFactory.apply(parent));
        List<AbstractWidget> widgets = game.mc.screen.children().stream().map(AbstractWidget.class::cast).toList();
        assertEquals(List.of("Bloom: ON", "Screen Shake: ON", "Summon Sky: ON", "Music Volume: 0.70", "Flesh Density: 1.00", "Done"),
                widgets.stream().map(w -> w.m_6035_().getString()).toList());
        // Bloom toggles on any click; a quarter along music volume reads 0.25, and the far end of
        // flesh density reads 4.00.
        click(widgets.get(0), 0.5);
        click(widgets.get(3), 0.25);
        click(widgets.get(4), 1.0);
        assertEquals(List.of("Bloom: OFF", "Music Volume: 0.25", "Flesh Density: 4.00"),
                List.of(widgets.get(0).m_6035_().getString(), widgets.get(3).m_6035_().getString(), widgets.get(4).m_6035_().getString()));
        // The new values are already in MscmRealityConfig before Done is pressed.
        assertEquals(List.of(false, 0.25, 4.0), List.of(MscmRealityConfig.bloom, MscmRealityConfig.musicVolume, MscmRealityConfig.fleshDensity));
        game.storm(0.5, 64, 0.5, false);
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, 0.5F));
        // With bloom now off, a frame with a storm processes no chain at all.
        assertTrue(PostChain.CREATED.stream().noneMatch(c -> c.processed > 0));
        GuiGraphics graphics = new GuiGraphics(game.mc);
        game.mc.screen.m_88315_(graphics, 0, 0, 0F);
        assertTrue(graphics.ops.contains("string MSCM Reality Settings 150 18 ffffff"));
        // After Done the parent is the screen again, and the client config file holds musicVolume
        // 0.25.
        click(widgets.get(5), 0.5);
        assertSame(parent, game.mc.screen);
        assertTrue(Files.readString(TestGame.GAME_DIR.resolve("config/mscmreality-client.json")).contains("\"musicVolume\": 0.25"));
    }
}
