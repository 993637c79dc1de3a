// Stand-in for Minecraft's model part: named children.
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }
}
