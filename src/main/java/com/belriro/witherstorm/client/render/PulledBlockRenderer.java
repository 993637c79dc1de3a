/*
 * Draws a pulled block entity as its block state, spinning on two axes at rates tied to the
 * entity's age. The block is shrunk to 0.85 and centred on the entity position, then the base
 * entity renderer takes over.
 */
package com.belriro.witherstorm.client.render;

import com.belriro.witherstorm.entity.PulledBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class PulledBlockRenderer extends EntityRenderer<PulledBlock> {
    private final BlockRenderDispatcher blockRenderer;

    public PulledBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = context.m_234597_();
    }

    @Override
    public void m_7392_(PulledBlock entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        // Adding partialTick makes the angles advance smoothly between ticks instead of jumping
        // once per tick.
        float age = entity.f_19797_ + partialTick;
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.0F, 0.0F);
        // The two axes use different rates, 9 and 6 per unit of age, so the motion reads as a
        // tumble rather than a single spin.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(age * 9.0F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(age * 6.0F));
        float scale = 0.85F;
        poseStack.m_85841_(scale, scale, scale);
        // Applied after the rotations and scale, this offset centres the unit block on the pivot
        // so it spins in place, spanning about -0.425 to 0.425.
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        this.blockRenderer.m_110912_(entity.getBlockState(), poseStack, buffers, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(PulledBlock entity) {
        return TextureAtlas.f_118259_;
    }
}
