// Stand-in for Minecraft's entity renderer factory.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final BlockRenderDispatcher blockRenderer;
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

        public Context(BlockRenderDispatcher blockRenderer, Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) { this.blockRenderer = blockRenderer; this.layers = layers; }

        public BlockRenderDispatcher m_234597_() { return blockRenderer; }

        public ModelPart m_174023_(ModelLayerLocation location) {
            // Builds the layer definition anew on each call; Minecraft bakes from definitions
            // loaded once.
            Supplier<LayerDefinition> layer = layers.get(location);
            if (layer == null) throw new IllegalArgumentException("No model for layer " + location);
            return layer.get().bakeRoot();
        }
    }
}
