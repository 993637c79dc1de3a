package com.belriro.witherstorm.client;

import com.belriro.witherstorm.config.MscmRealityConfig;
import com.belriro.witherstorm.entity.WitherStormEntity;

import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * Client {@link SoundInstance} that follows a storm entity and loops the theme without
 * distance attenuation. The volume is taken from {@link MscmRealityConfig#musicVolume}
 * when the instance is created.
 *
 * <p>Starting the theme is owned by {@link WitherStormMusic}; this class stops itself
 * once the storm is dead or dying.</p>
 */
public class WitherStormThemeSoundInstance extends EntityBoundSoundInstance {

    private final WitherStormEntity storm;

    public WitherStormThemeSoundInstance(SoundEvent sound, WitherStormEntity storm) {
        super(sound, SoundSource.MUSIC, (float) MscmRealityConfig.musicVolume, 1.0f, storm, storm.m_19879_());
        this.storm = storm;
        this.f_119578_ = true;
        this.f_119580_ = SoundInstance.Attenuation.NONE; // loop, no distance attenuation
    }

    @Override
    public void m_7788_() {
        super.m_7788_();
        if (storm.m_21224_()) {
            m_119609_();
        }
    }
}
