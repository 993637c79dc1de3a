// Stand-in for Minecraft's client level: shows the integrated server level's blocks and entities.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Reads the server level live, unlike Minecraft, whose client level keeps its own synced copy.
 */
public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    public Iterable<Entity> m_104735_() { return server.getEntities(); }

    @Override
    public List<Entity> getEntities() { return server.getEntities(); }

    @Override
    public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }

    @Override
    public long m_46467_() { return server.m_46467_(); }
}
