// Stand-in for Minecraft's boss bar overlay: the local player's bars, each posted as BossEventProgress, stepping down by its increment.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class BossHealthOverlay {
    private static final ResourceLocation BARS = new ResourceLocation("textures/gui/bars.png");
    private final Minecraft minecraft;
    private final Map<UUID, LerpingBossEvent> events = new HashMap<>();

    public BossHealthOverlay(Minecraft minecraft) { this.minecraft = minecraft; }

    public void render(GuiGraphics graphics) {
        int y = 12;
        for (ServerBossEvent shown : minecraft.f_91074_.mirror.bossEvents) {
            LerpingBossEvent bar = events.computeIfAbsent(shown.getId(), id -> new LerpingBossEvent(id, shown.m_18861_(), shown.m_142717_()));
            bar.setName(shown.m_18861_());
            bar.m_142711_(shown.m_142717_());
            int x = graphics.m_280182_() / 2 - 91;
            CustomizeGuiOverlayEvent.BossEventProgress event = new CustomizeGuiOverlayEvent.BossEventProgress(graphics, 0F, bar, x, y, 10 + minecraft.f_91062_.lineHeight);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                graphics.m_280411_(BARS, x, y, 182, 5, 0, 0, 182, 5, 256, 256);
                graphics.m_280430_(minecraft.f_91062_, bar.m_18861_(), graphics.m_280182_() / 2 - minecraft.f_91062_.m_92852_(bar.m_18861_()) / 2, y - 9, 0xFFFFFF);
            }
            // There is no stop at a third of the screen height, which Minecraft's overlay applies
            // before drawing further bars.
            y += event.getIncrement();
        }
    }
}
