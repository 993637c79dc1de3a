/*
 * Renders a primed explosive as a block model that swells during the last fuse ticks and
 * alternates a flag every five fuse values, then hands off to the base entity renderer. The fuse
 * value and the partial tick drive both effects.
 */
package com.belriro.witherstorm.client.render;

import com.belriro.witherstorm.entity.PrimedExplosive;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TntMinecartRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class PrimedExplosiveRenderer extends EntityRenderer<PrimedExplosive> {
    private final BlockRenderDispatcher blockRenderer;

    public PrimedExplosiveRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = context.m_234597_();
    }

    @Override
    public void m_7392_(PrimedExplosive entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, 0.5F, 0.0F);

        int fuse = entity.m_32100_();
        // The mesh swells only when fewer than 10 ticks remain, counting the partial tick. For
        // example, fuse 5 at partialTick 0 gives t = 0.4, t⁴ = 0.0256 and a scale of about 1.008.
        if (fuse - partialTick + 1.0F < 10.0F) {
            float t = 1.0F - (fuse - partialTick + 1.0F) / 10.0F;
            // The clamp keeps the scale within 1.0..1.3 even if the remaining time goes negative.
            t = Mth.m_14036_(t, 0.0F, 1.0F);
            // Squaring twice gives t⁴, so growth stays slight until the very end.
            t *= t;
            t *= t;
            float scale = 1.0F + t * 0.3F;
            poseStack.m_85841_(scale, scale, scale);
        }

        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
        poseStack.m_252880_(-0.5F, -0.5F, 0.5F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
        // fuse / 5 % 2 flips every five values: fuses 0-4 pass true, 5-9 pass false and 10-14 pass
        // true.
        TntMinecartRenderer.m_234661_(this.blockRenderer, entity.getRenderState(), poseStack, buffers, packedLight, fuse / 5 % 2 == 0);
        poseStack.m_85849_();
        // This runs after the pose is restored, so the base renderer sees the untouched transform.
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(PrimedExplosive entity) {
        return TextureAtlas.f_118259_;
    }
}
