// Stand-in for Minecraft's part definition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
    /**
     * Stores no child, unlike Minecraft.
     */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) { return new PartDefinition(); }

    public ModelPart bake() { return new ModelPart(); }
}
