// Stand-in for Minecraft's sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    ResourceLocation m_7904_();

    float getVolume();

    boolean isLooping();

    Attenuation getAttenuation();

    enum Attenuation { NONE, LINEAR }
}
