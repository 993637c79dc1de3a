// Stand-in for Forge's delegating baked model.
package net.minecraftforge.client.model;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Forwards only these three calls to originalModel, while Forge's wrapper forwards every
 * BakedModel method.
 */
public abstract class BakedModelWrapper<T extends BakedModel> implements BakedModel {
    protected final T originalModel;

    public BakedModelWrapper(T originalModel) { this.originalModel = originalModel; }

    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) { return originalModel.getQuads(state, side, random); }

    public List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) { return originalModel.getRenderPasses(stack, fabulous); }

    public List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) { return originalModel.getRenderTypes(stack, fabulous); }
}
