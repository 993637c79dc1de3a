// Stand-in for Forge's model events.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public abstract class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent {
        private final Set<ResourceLocation> models;

        public RegisterAdditional(Set<ResourceLocation> models) { this.models = models; }

        public void register(ResourceLocation model) { models.add(model); }
    }

    public static class ModifyBakingResult extends ModelEvent {
        private final Map<ResourceLocation, BakedModel> models;

        public ModifyBakingResult(Map<ResourceLocation, BakedModel> models) { this.models = models; }

        public Map<ResourceLocation, BakedModel> getModels() { return models; }
    }
}
