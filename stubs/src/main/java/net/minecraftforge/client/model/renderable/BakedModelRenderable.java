// Stand-in for Forge's renderable baked model: writes each quad of the given faces, tinted.
package net.minecraftforge.client.model.renderable;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import org.joml.Vector4f;

public class BakedModelRenderable {
    private final BakedModel model;

    private BakedModelRenderable(BakedModel model) { this.model = model; }

    public static BakedModelRenderable of(BakedModel model) { return new BakedModelRenderable(model); }

    public void render(PoseStack pose, MultiBufferSource buffers, ITextureRenderTypeLookup lookup, int light, int overlay, float partialTick, Context context) {
        for (Direction face : context.faces()) {
            // The context's randomSource and data are ignored here; a fresh source is made from
            // the seed for each face.
            for (BakedQuad quad : model.getQuads(context.state(), face, RandomSource.m_216335_(context.seed()))) {
                VertexConsumer buffer = buffers.m_6299_(lookup.get(TextureAtlas.f_118259_));
                float[] v = quad.vertices();
                Vector4f tint = context.tint();
                for (int i = 0; i < 32; i += 8) {
                    buffer.m_252986_(pose.m_85850_().m_252922_(), v[i], v[i + 1], v[i + 2]).m_85950_(tint.x, tint.y, tint.z, tint.w).m_7421_(v[i + 3], v[i + 4])
                            .m_86008_(overlay).m_85969_(light).m_252939_(pose.m_85850_().m_252943_(), v[i + 5], v[i + 6], v[i + 7]).m_5752_();
                }
            }
        }
    }

    public record Context(BlockState state, Direction[] faces, RandomSource randomSource, long seed, ModelData data, Vector4f tint) {
    }
}
