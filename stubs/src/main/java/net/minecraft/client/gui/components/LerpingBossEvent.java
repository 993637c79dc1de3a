// Stand-in for Minecraft's client boss bar.
package net.minecraft.client.gui.components;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class LerpingBossEvent extends BossEvent {
    public LerpingBossEvent(UUID id, Component name, float progress) {
        super(id, name);
        this.progress = progress;
    }

    public void setName(Component value) { name = value; }
}
