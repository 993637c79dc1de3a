/*
 * Paints a crack overlay for the entity's destroy stage on the box between WitherStormModel's CMD_
 * minimum and maximum bounds. Each call picks a vanilla destroy_stage texture from the stage and
 * fetches its buffer once. It then writes six quads of four vertices from the FACES, UV and
 * NORMALS tables, placed by the pose stack's current entry.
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
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Draws the vanilla block-breaking cracks of the storm's destroy stage over the command block's box. */
public class CommandBlockDestroyLayer extends RenderLayer<WitherStormEntity, WitherStormModel> {
    // Box corners (index into min/max per axis) of each face: down, up, north, south, west, east.
    private static final int[][] FACES = {
            {0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0},
            {1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0}, {0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1},
            {0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1}, {1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0}};
    /**
     * Row i is the outward normal of FACES row i, so both tables must keep the same face order.
     */
    private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    /**
     * Every face shares these corners in vertex order, (0,0), (0,1), (1,1), (1,0), so one whole
     * texture stretches over each face whatever its size.
     */
    private static final float[] UV = {0, 0, 0, 1, 1, 1, 1, 0};

    public CommandBlockDestroyLayer(RenderLayerParent<WitherStormEntity, WitherStormModel> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight,
                         WitherStormEntity entity, float limbSwing, float limbSwingAmount,
                         float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        int stage = entity.getDestroyStage();
        // Nothing to crack while intact, and nothing left once the command block has shattered.
        if (stage <= 0 || (entity.m_21224_() && entity.f_20919_ >= WitherStormEntity.COMMAND_BLOCK_BREAK_TICK)) return;
        // The texture index is one below the stage: stage 1 uses destroy_stage_0 and stage 3 uses
        // destroy_stage_2.
        ResourceLocation texture = new ResourceLocation("minecraft",
                "textures/block/destroy_stage_" + (stage - 1) + ".png");
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110473_(texture));
        // Row 0 is the minimum corner and row 1 the maximum, so each 0 or 1 in FACES picks a row;
        // the down face's first entries {0, 0, 1} give (CMD_MIN_X, CMD_MIN_Y, CMD_MAX_Z).
        float[][] box = {
                {WitherStormModel.CMD_MIN_X, WitherStormModel.CMD_MIN_Y, WitherStormModel.CMD_MIN_Z},
                {WitherStormModel.CMD_MAX_X, WitherStormModel.CMD_MAX_Y, WitherStormModel.CMD_MAX_Z}};
        Matrix4f m = poseStack.m_85850_().m_252922_();
        Matrix3f n = poseStack.m_85850_().m_252943_();
        for (int face = 0; face < FACES.length; face++) {
            for (int v = 0; v < 4; v++) {
                int[] c = FACES[face];
                // Entries v*3 to v*3+2 of the face row give the corner and UV[v*2], UV[v*2+1] its
                // texture coordinates; 24 vertices are written per call, lit with the entity's
                // packedLight.
                consumer.m_252986_(m, box[c[v * 3]][0], box[c[v * 3 + 1]][1], box[c[v * 3 + 2]][2])
                        .m_85950_(1f, 1f, 1f, 1f)
                        .m_7421_(UV[v * 2], UV[v * 2 + 1])
                        .m_86008_(OverlayTexture.f_118083_)
                        .m_85969_(packedLight)
                        .m_252939_(n, NORMALS[face][0], NORMALS[face][1], NORMALS[face][2])
                        .m_5752_();
            }
        }
    }
}
