// Stand-in for Minecraft's server player; boss bars shown to it are kept in place of its connection.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }
}
