// Stand-in for Minecraft's block renderer: records each block state drawn, with its transform, light and overlay.
package net.minecraft.client.renderer.block;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    public final List<Drawn> drawn = new ArrayList<>();

    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        drawn.add(new Drawn(state, new Matrix4f(pose.m_85850_().m_252922_()), light, overlay));
    }

    public record Drawn(BlockState state, Matrix4f pose, int light, int overlay) {
    }
}
