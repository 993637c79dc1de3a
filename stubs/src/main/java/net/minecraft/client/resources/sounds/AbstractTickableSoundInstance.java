// Stand-in for Minecraft's ticking sound base.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance implements TickableSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source) { super(sound, source); }

    public boolean m_7801_() { return stopped; }

    protected final void m_119609_() { stopped = true; f_119578_ = false; }
}
