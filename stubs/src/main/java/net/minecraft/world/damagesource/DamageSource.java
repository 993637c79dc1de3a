// Stand-in for Minecraft's damage source: a type and the entities behind it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Entity direct;

    public DamageSource(DamageType type, Entity direct) { this.type = type; this.direct = direct; }

    public Entity m_7640_() { return direct; }
    /**
     * Matches the msgId against the listed names, where Minecraft tests the type's registry tags.
     */
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.members().contains(new ResourceLocation(type.msgId())); }
}
