/*
 * Renders the wither storm mob with its own model and texture, drawn 1.5 times larger, and stacks
 * three extra render layers on top.
 */
package com.belriro.witherstorm.client.render;

import com.belriro.witherstorm.client.model.WitherStormModel;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WitherStormRenderer extends MobRenderer<WitherStormEntity, WitherStormModel> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("witherstorm", "textures/entity/wither_storm.png");
    /**
     * Serves both as the shadow radius passed to the MobRenderer constructor and as the per-frame
     * model scale, so changing it resizes both together.
     */
    private static final float SCALE = 1.5f;

    public WitherStormRenderer(EntityRendererProvider.Context context) {
        super(context, new WitherStormModel(context.m_174023_(WitherStormModel.LAYER)), SCALE);
        // Layers are kept in the order they are added here, which is the order in which they draw
        // over the model.
        this.m_115326_(new CommandBlockDestroyLayer(this));
        this.m_115326_(new WitherStormFleshLayer(this));
        this.m_115326_(new WitherStormDeathOverlayLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(WitherStormEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(WitherStormEntity entity, PoseStack poseStack, float partialTickTime) {
        poseStack.m_85841_(SCALE, SCALE, SCALE);
    }

    @Override
    protected float m_6441_(WitherStormEntity entity) {
        return 0f;
    }
}
