// Stand-in for Minecraft's texture manager; nothing is uploaded.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
