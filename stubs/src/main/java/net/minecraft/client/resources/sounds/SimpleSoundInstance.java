// Stand-in for Minecraft's one-shot sound at a point.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, double x, double y, double z) {
        super(sound, source);
        this.volume = volume; this.pitch = pitch; this.x = x; this.y = y; this.z = z;
    }
}
