package com.belriro.witherstorm.client;

import com.belriro.witherstorm.WitherStorm;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Re-skins ONLY the Wither Storm's bar in the vanilla boss-event overlay; every other mob's bar is untouched. */
@Mod.EventBusSubscriber(modid = WitherStorm.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WitherStormBossBar {
    private static final ResourceLocation BAR =
            new ResourceLocation(WitherStorm.MOD_ID, "textures/gui/wither_storm_bar.png");
    private static final int BAR_WIDTH = 128;
    private static final int BAR_HEIGHT = 16;
    /** Boss bars are matched on this name. */
    private static final Component NAME =
            Component.m_237115_("entity.witherstorm.wither_storm");

    @SubscribeEvent
    public static void onBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        LerpingBossEvent boss = event.getBossEvent();
        if (!boss.m_18861_().getString().equals(NAME.getString())) return;

        // Cancel the vanilla draw and draw the bar here instead.
        event.setCanceled(true);
        event.setIncrement(28); // keep consecutive bars from stacking on top of each other

        GuiGraphics graphics = event.getGuiGraphics();
        int x = graphics.m_280182_() / 2 - BAR_WIDTH / 2;
        int y = event.getY();

        // Empty bar: the texture in a dark purple tint.
        graphics.m_280246_(0.35f, 0.26f, 0.42f, 1f);
        graphics.m_280411_(BAR, x, y, BAR_WIDTH, BAR_HEIGHT, 0, 0, BAR_WIDTH, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);
        graphics.m_280246_(1f, 1f, 1f, 1f);

        int filled = (int) (boss.m_142717_() * BAR_WIDTH);
        if (filled > 0) {
            // Filled part: the texture again, untinted, clipped to the left `filled` px.
            graphics.m_280588_(x, y, x + filled, y + BAR_HEIGHT);
            graphics.m_280411_(BAR, x, y, BAR_WIDTH, BAR_HEIGHT, 0, 0, BAR_WIDTH, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);
            graphics.m_280618_();
        }

        // Draw the name centered above the bar.
        Font font = Minecraft.m_91087_().f_91062_;
        Component name = boss.m_18861_();
        graphics.m_280430_(font, name, graphics.m_280182_() / 2 - font.m_92852_(name) / 2, y - 9, 0xFFFFFF);
    }

    private WitherStormBossBar() {}
}
