// Stand-in for Forge's overlay customisation events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class CustomizeGuiOverlayEvent extends Event {
    private final GuiGraphics graphics;

    protected CustomizeGuiOverlayEvent(GuiGraphics graphics) { this.graphics = graphics; }

    public GuiGraphics getGuiGraphics() { return graphics; }

    public static class BossEventProgress extends CustomizeGuiOverlayEvent {
        private final LerpingBossEvent bossEvent;
        private final int x;
        private final int y;
        private int increment;

        /**
         * partialTick is dropped here, while Forge's event keeps it for a getter.
         */
        public BossEventProgress(GuiGraphics graphics, float partialTick, LerpingBossEvent bossEvent, int x, int y, int increment) {
            super(graphics);
            this.bossEvent = bossEvent; this.x = x; this.y = y; this.increment = increment;
        }

        public LerpingBossEvent getBossEvent() { return bossEvent; }
        public int getX() { return x; }
        public int getY() { return y; }
        public int getIncrement() { return increment; }
        public void setIncrement(int value) { increment = value; }
    }
}
