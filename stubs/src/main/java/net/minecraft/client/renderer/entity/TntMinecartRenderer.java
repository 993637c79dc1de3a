// Stand-in for Minecraft's TNT minecart renderer, for its flashing block.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Not an entity renderer here, unlike Minecraft's; only the static helper is kept.
 */
public class TntMinecartRenderer {
    public static void m_234661_(BlockRenderDispatcher dispatcher, BlockState state, PoseStack pose, MultiBufferSource buffers, int light, boolean white) {
        dispatcher.m_110912_(state, pose, buffers, light, white ? OverlayTexture.pack(OverlayTexture.u(1F), 10) : OverlayTexture.f_118083_);
    }
}
