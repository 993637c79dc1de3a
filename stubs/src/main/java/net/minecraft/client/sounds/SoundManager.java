// Stand-in for Minecraft's sound manager: posts PlaySoundEvent, keeps what played and ticks the ticking sounds until they stop.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<TickableSoundInstance> playing = new ArrayList<>();

    /**
     * Nothing is heard: after the event, the sound only goes into these lists.
     */
    public void m_120367_(SoundInstance sound) {
        PlaySoundEvent event = new PlaySoundEvent(sound);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.getSound() == null) return;
        played.add(event.getSound());
        if (event.getSound() instanceof TickableSoundInstance tickable && !tickable.m_7801_()) playing.add(tickable);
    }

    public void tick() {
        for (TickableSoundInstance sound : List.copyOf(playing)) {
            sound.m_7788_();
            if (sound.m_7801_()) playing.remove(sound);
        }
    }
}
