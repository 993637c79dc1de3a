// Stand-in for Minecraft's entity render dispatcher: renderers made from the registered providers.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.*;

public class EntityRenderDispatcher {
    public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Minecraft minecraft;

    public EntityRenderDispatcher(Minecraft minecraft) { this.minecraft = minecraft; }

    public void clear() { renderers.clear(); }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
        return (EntityRenderer<T>) renderers.computeIfAbsent(entity.m_6095_(), type -> {
            EntityRendererProvider<?> provider = providers.get(type);
            return provider == null ? null : provider.create(new EntityRendererProvider.Context(minecraft.m_91289_(), minecraft.layerDefinitions));
        });
    }

    public <T extends Entity> void render(T entity, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        // Draws at the pose as given, using the entity's current yaw; Minecraft's dispatcher also
        // translates by a passed position and adds shadow and fire.
        getRenderer(entity).m_7392_(entity, entity.getYRot(), partialTick, pose, buffers, light);
    }
}
