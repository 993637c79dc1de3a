// Stand-in for Forge's level render stage event.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final float partialTick;

    public RenderLevelStageEvent(Stage stage, float partialTick) { this.stage = stage; this.partialTick = partialTick; }

    public Stage getStage() { return stage; }
    public float getPartialTick() { return partialTick; }

    public static class Stage {
        public static final Stage AFTER_ENTITIES = new Stage();
        public static final Stage AFTER_LEVEL = new Stage();
    }
}
