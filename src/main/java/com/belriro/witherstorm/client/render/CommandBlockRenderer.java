/*
 * Draws a pulsing glow mesh over a command block entity on each render call. It fetches a separate
 * baked model, scales it a hair past the block about its centre, and tints it by a cosine
 * brightness pulse driven by a time value read from the block entity. It then renders the mesh at
 * full-bright light through ClientSetup.emissiveLookup().
 */
package com.belriro.witherstorm.client.render;

import com.belriro.witherstorm.block.entity.CommandBlockEntity;
import com.belriro.witherstorm.client.ClientSetup;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.renderable.BakedModelRenderable;

import org.joml.Vector4f;

public class CommandBlockRenderer implements BlockEntityRenderer<CommandBlockEntity> {
    // Slight outward scale to avoid z-fighting with the base model.
    private static final float GLOW_SCALE = 1.001f;
    // Strong, visible pulsation.
    private static final float PULSE_SPEED = 0.12f;
    private static final float PULSE_MIN = 0.45f;
    /**
     * Holds every Direction plus one trailing null slot. The renderable asks the model for quads
     * once per entry, and the null entry collects the quads that belong to no face.
     */
    private static final Direction[] FACES = new Direction[Direction.values().length + 1];

    static {
        Direction[] dirs = Direction.values();
        System.arraycopy(dirs, 0, FACES, 0, dirs.length);
        FACES[dirs.length] = null;
    }

    public CommandBlockRenderer(BlockEntityRendererProvider.Context ctx) {
    }

    @Override
    public void m_6922_(CommandBlockEntity be, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight, int packedOverlay) {

        // The model is looked up on every render call rather than cached in a field.
        BakedModel glowModel = Minecraft.m_91087_().m_91304_().getModel(ClientSetup.BLOCK_GLOW);

        // If the block entity returns null here, the clock is 0, so the glow sits near PULSE_MIN:
        // 0.45 at partialTick 0 and about 0.452 at partialTick 1.
        float time = be.m_58904_() != null ? be.m_58904_().m_46467_() : 0;
        float t = (time + partialTick) * PULSE_SPEED;
        // Maps the cosine into PULSE_MIN..1: t = 0 gives 0.45 and t = π gives 1.0, and a full
        // cycle takes 2π/0.12 ≈ 52.4 time units.
        float pulse = PULSE_MIN + (1f - PULSE_MIN) * (0.5f - 0.5f * (float) Math.cos(t));
        Vector4f brightness = new Vector4f(pulse, pulse, pulse, 1f);

        poseStack.m_85836_();
        // tiny outward expansion so the glow mesh doesn't z-fight with the base model
        poseStack.m_252880_(0.5f, 0.5f, 0.5f);
        // On a unit block this moves each face outward by 0.0005.
        poseStack.m_85841_(GLOW_SCALE, GLOW_SCALE, GLOW_SCALE);
        poseStack.m_252880_(-0.5f, -0.5f, -0.5f);

        BakedModelRenderable renderable = BakedModelRenderable.of(glowModel);
        // The fixed seed 42 makes any random model choice the same on every frame, so the glow
        // does not switch between variants.
        var ctx = new BakedModelRenderable.Context(
                be.m_58900_(),
                FACES,
                RandomSource.m_216335_(42L),
                42L,
                ModelData.EMPTY,
                brightness
        );

        // full-bright ambient so the quad surface itself stays luminous even with no light source
        renderable.render(poseStack, buffer, ClientSetup.emissiveLookup(), 0x00F000F0, packedOverlay, partialTick, ctx);

        poseStack.m_85849_();
    }

}
