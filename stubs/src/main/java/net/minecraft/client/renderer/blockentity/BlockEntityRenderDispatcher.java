// Stand-in for Minecraft's block entity render dispatcher: renderers made from the registered providers.
package net.minecraft.client.renderer.blockentity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    public final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(T entity) {
        // Builds a renderer lazily and throws when no provider is registered, where Minecraft
        // returns null for a type without one.
        return (BlockEntityRenderer<T>) renderers.computeIfAbsent(entity.getType(), type -> providers.get(type).create(new BlockEntityRendererProvider.Context()));
    }

    public <T extends BlockEntity> void render(T entity, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        getRenderer(entity).m_6922_(entity, partialTick, pose, buffers, light, overlay);
    }
}
