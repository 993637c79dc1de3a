// Stand-in for Forge's sound play event.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.eventbus.api.Event;

/**
 * Accepts setCanceled through this stub's Event base, whereas in Forge this event is not
 * cancelable and setCanceled throws.
 */
public class PlaySoundEvent extends Event {
    private final SoundInstance sound;

    public PlaySoundEvent(SoundInstance sound) { this.sound = sound; }

    public SoundInstance getSound() { return sound; }
}
