// Stand-in for Minecraft's integrated server: one level, its players and the command dispatcher.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher)); }

    public ServerPlayer joinPlayer(String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    public void tick() { level.tick(); }

    /**
     * Only flags each entity removed and saves nothing, unlike Minecraft's shutdown, which saves
     * levels and players.
     */
    public void stop() { level.getEntities().forEach(e -> e.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK)); }

    public int runCommand(CommandSourceStack source, String line) throws CommandSyntaxException {
        return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
    }
}
