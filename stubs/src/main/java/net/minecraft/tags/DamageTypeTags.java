// Stand-in for Minecraft's damage type tags.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public interface DamageTypeTags {
    TagKey<DamageType> f_268738_ = TagKey.of("bypasses_invulnerability", "out_of_world", "generic_kill");
}
