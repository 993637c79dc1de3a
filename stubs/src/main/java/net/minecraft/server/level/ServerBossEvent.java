// Stand-in for Minecraft's server boss bar: the players it is shown to.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    /**
     * Color and overlay are dropped here, while Minecraft's boss bar keeps both.
     */
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { super(UUID.randomUUID(), name); }

    public void m_6543_(ServerPlayer player) { if (players.add(player)) player.bossEvents.add(this); }
    public void m_6539_(ServerPlayer player) { if (players.remove(player)) player.bossEvents.remove(this); }
    public void m_7706_() { Set.copyOf(players).forEach(this::m_6539_); }
}
