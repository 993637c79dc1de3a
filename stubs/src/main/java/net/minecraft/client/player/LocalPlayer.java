// Stand-in for Minecraft's local player: follows its server player and keeps the messages shown to it.
package net.minecraft.client.player;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ServerPlayer mirror;
    public final List<String> messages = new ArrayList<>();

    public LocalPlayer(ClientLevel level, ServerPlayer mirror) {
        super(level, mirror.m_5446_().getString());
        this.mirror = mirror;
        sync();
    }

    /**
     * Copies position and rotation from the server player; Minecraft's client player gets them
     * over the network.
     */
    public void sync() { m_7678_(mirror.m_20185_(), mirror.m_20186_(), mirror.m_20189_(), mirror.getYRot(), mirror.getXRot()); }

    @Override
    public void m_5661_(Component message, boolean actionBar) { messages.add((actionBar ? "[action bar] " : "") + message.getString()); }
}
