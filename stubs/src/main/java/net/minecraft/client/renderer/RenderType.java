// Stand-in for Minecraft's render type: a name and a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType m_234338_(ResourceLocation texture) { return new RenderType("entity_translucent_emissive", texture); }
}
