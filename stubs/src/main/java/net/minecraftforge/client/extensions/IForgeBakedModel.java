// Stand-in for Forge's baked model extension.
package net.minecraftforge.client.extensions;

import java.util.List;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.ItemStack;

public interface IForgeBakedModel {
    default List<BakedModel> getRenderPasses(ItemStack stack, boolean fabulous) { return List.of((BakedModel) this); }

    /**
     * A fixed type here, whatever the stack or flag; Forge derives it from the model.
     */
    default List<RenderType> getRenderTypes(ItemStack stack, boolean fabulous) { return List.of(new RenderType("entity_cutout", TextureAtlas.f_118259_)); }
}
