// Stand-in for Minecraft's boss bar.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final UUID id;
    protected Component name;
    protected float progress = 1F;

    /**
     * Takes no colour or overlay, unlike Minecraft's constructor, which takes both.
     */
    public BossEvent(UUID id, Component name) { this.id = id; this.name = name; }

    public UUID getId() { return id; }
    public Component m_18861_() { return name; }
    public float m_142717_() { return progress; }
    public void m_142711_(float progress) { this.progress = progress; }

    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10 }
}
