// Stand-in for Minecraft's sound instance base.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected final SoundSource source;
    protected float volume = 1F;
    protected float pitch = 1F;
    protected double x, y, z;
    protected boolean f_119578_;
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source) { this.location = sound.getLocation(); this.source = source; }

    public ResourceLocation m_7904_() { return location; }
    /**
     * Returns the field as is; Minecraft scales it by the resolved sound's volume.
     */
    public float getVolume() { return volume; }
    public boolean isLooping() { return f_119578_; }
    public SoundInstance.Attenuation getAttenuation() { return f_119580_; }
}
