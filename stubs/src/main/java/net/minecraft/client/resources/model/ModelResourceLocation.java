// Stand-in for Minecraft's model id with a variant.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation id, String variant) {
        super(id.m_135827_(), id.m_135815_());
        this.variant = variant;
    }

    public boolean equals(Object o) { return o instanceof ModelResourceLocation m && super.equals(o) && m.variant.equals(variant); }
    public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }
    public String toString() { return super.toString() + "#" + variant; }
}
