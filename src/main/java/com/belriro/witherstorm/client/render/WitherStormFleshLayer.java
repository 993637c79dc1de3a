/*
 * Draws small tainted-flesh block models circling the storm, with their count, orbit radius and
 * height growing with its phase. Every cube is recomputed each frame from ageInTicks and its
 * index, so no state carries between frames, and the fleshDensity setting scales how many are
 * drawn.
 */
package com.belriro.witherstorm.client.render;

import com.belriro.witherstorm.client.model.WitherStormModel;
import com.belriro.witherstorm.config.MscmRealityConfig;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModBlocks;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;

public class WitherStormFleshLayer extends RenderLayer<WitherStormEntity, WitherStormModel> {
    // Cubes orbit the storm and grow in number with phase.
    private static final float MIN_PHASE = 0.0f;
    private static final int CUBES_PER_PHASE = 12;
    private static final float CUBE_SCALE = 0.16f;

    public WitherStormFleshLayer(RenderLayerParent<WitherStormEntity, WitherStormModel> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight,
                         WitherStormEntity entity, float limbSwing, float limbSwingAmount,
                         float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Grow discretely: the cube count only increases with each 0.1 step of phase.
        float phase = entity.getPhase();
        if (phase < MIN_PHASE) return;
        // Example: phase 0.3 gives 3 steps, so 6 + 3 × 12 = 42 cubes at fleshDensity 1.0; a
        // density of 0 yields 0 and nothing is drawn.
        int steps = Math.round((phase - MIN_PHASE) / 0.1f);
        int count = Math.round((6 + steps * CUBES_PER_PHASE) * (float) MscmRealityConfig.fleshDensity);
        if (count <= 0) return;

        BlockState flesh = ModBlocks.TAINTED_FLESH_BLOCK.get().m_49966_();
        BlockRenderDispatcher dispatcher = Minecraft.m_91087_().m_91289_();

        for (int i = 0; i < count; i++) {
            // Index times 2π/count spaces the cubes evenly round the ring, and the 0.06 per-tick
            // term turns the whole ring.
            double orbitAngle = ageInTicks * 0.06 + i * (Math.PI * 2 / count);
            // Radius and height rise with phase, and the per-index offsets in the wobble terms
            // keep neighbouring cubes out of step.
            float ring = 1.0f + phase * 1.6f + 0.28f * Mth.m_14031_(ageInTicks * 0.12f + i);
            float height = 0.6f + phase * 1.4f + 0.6f * Mth.m_14031_(ageInTicks * 0.09f + i * 1.7f);

            float cx = Mth.m_14089_((float) orbitAngle) * ring;
            float cz = Mth.m_14031_((float) orbitAngle) * ring;

            // Each cube's transforms sit between this call and the matching m_85849_, so the next
            // cube starts again from the entity pose.
            poseStack.m_85836_();
            poseStack.m_252880_(cx, height, cz);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(ageInTicks * 8.0f + i * 40.0f));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(ageInTicks * 5.0f + i * 30.0f));
            poseStack.m_85841_(CUBE_SCALE, CUBE_SCALE, CUBE_SCALE);
            // Shifting by half a block after scaling centres the unit block model on the orbit
            // point, so it tumbles about its middle.
            poseStack.m_252880_(-0.5f, -0.5f, -0.5f);
            dispatcher.m_110912_(flesh, poseStack, buffers, packedLight, OverlayTexture.f_118083_);
            poseStack.m_85849_();
        }
    }
}
