// Stand-in for Minecraft's baked model: quads by cull face (null for the rest).
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public record SimpleBakedModel(Map<Direction, List<BakedQuad>> culled, List<BakedQuad> unculled) implements BakedModel {
    public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random) {
        return side == null ? unculled : culled.getOrDefault(side, List.of());
    }
}
