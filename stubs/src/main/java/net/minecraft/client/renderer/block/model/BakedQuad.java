// Stand-in for Minecraft's baked quad: four vertices of x y z u v nx ny nz, its face and texture.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public record BakedQuad(float[] vertices, Direction direction, ResourceLocation texture) {
}
