// Stand-in for Minecraft's model part: nothing reads its children, so it holds none.
package net.minecraft.client.model.geom;

public class ModelPart {
}
