/*
 * While the storm is dying, draws a flat white copy of its model over it, growing more opaque as
 * the death counter rises. The layer checks m_21224_, turns f_20919_ into an alpha, opens a buffer
 * for the white texture and passes both to the model's renderWhiteout.
 */
package com.belriro.witherstorm.client.render;

import com.belriro.witherstorm.client.model.WitherStormModel;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class WitherStormDeathOverlayLayer extends RenderLayer<WitherStormEntity, WitherStormModel> {
    private static final ResourceLocation WHITE =
            new ResourceLocation("minecraft", "textures/misc/white.png");

    public WitherStormDeathOverlayLayer(RenderLayerParent<WitherStormEntity, WitherStormModel> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight,
                         WitherStormEntity entity, float limbSwing, float limbSwingAmount,
                         float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.m_21224_()) return;
        // Alpha is f_20919_ over DEATH_DURATION, bounded to 0..1 by Mth.m_14036_: halfway through
        // it is 0.5, and past the duration it stays at 1.
        float alpha = Mth.m_14036_(entity.f_20919_ / (float) WitherStormEntity.DEATH_DURATION, 0f, 1f);
        if (alpha <= 0f) return;
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110473_(WHITE));
        this.m_117386_().renderWhiteout(poseStack, consumer, alpha);
    }
}
