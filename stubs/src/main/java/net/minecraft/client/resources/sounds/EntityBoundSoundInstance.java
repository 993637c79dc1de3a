// Stand-in for Minecraft's sound following an entity until it is removed.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;

public class EntityBoundSoundInstance extends AbstractTickableSoundInstance {
    private final Entity entity;

    /**
     * The seed is ignored here; Minecraft seeds the sound's random variant pick with it.
     */
    public EntityBoundSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, Entity entity, long seed) {
        super(sound, source);
        this.volume = volume; this.pitch = pitch; this.entity = entity;
        x = entity.m_20185_(); y = entity.m_20186_(); z = entity.m_20189_();
    }

    public void m_7788_() {
        if (entity.m_213877_()) {
            m_119609_();
        } else {
            x = entity.m_20185_(); y = entity.m_20186_(); z = entity.m_20189_();
        }
    }
}
