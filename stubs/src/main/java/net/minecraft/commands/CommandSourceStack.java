// Stand-in for Minecraft's command source: an entity or the console, its level and the feedback it got.
package net.minecraft.commands;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Entity entity;
    private final int permission;
    public final List<String> messages = new ArrayList<>();

    public CommandSourceStack(ServerLevel level, Entity entity, int permission) { this.level = level; this.entity = entity; this.permission = permission; }

    public ServerLevel m_81372_() { return level; }
    public boolean m_6761_(int level) { return permission >= level; }
    public Entity getEntity() { return entity; }
    public Vec3 getPosition() { return entity == null ? Vec3.f_82478_ : entity.m_20182_(); }

    /**
     * Records the text only and ignores broadcastToOps; Minecraft sends it to the source and may
     * echo it to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { messages.add(message.get().getString()); }
}
