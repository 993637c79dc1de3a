// Stand-in for Minecraft's vanilla sound events.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.explode"));
    public static final SoundEvent f_12512_ = SoundEvent.m_262824_(new ResourceLocation("entity.tnt.primed"));
}
