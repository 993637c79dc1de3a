package com.belriro.witherstorm;

import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModEntities;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;

/** The host's part for the tests: the mod loaded as Forge would (once a test JVM), a server with its player, ticks. */
final class TestGame {
    /**
     * Game files live under target/game, and the static block deletes the client config there.
     */
    static final Path GAME_DIR = Path.of("target", "game");

    static {
        // Each test JVM starts from the default client config.
        if (ModLoader.get() == null) GAME_DIR.resolve("config/mscmreality-client.json").toFile().delete();
    }

    final ModLoader loader = ModLoader.load(GAME_DIR);
    final Minecraft mc = loader.minecraft;
    /**
     * Each TestGame starts its own server, so tests share no level.
     */
    final MinecraftServer server = loader.startServer();
    final ServerLevel level = server.level;

    void tick(int ticks) {
        // The server ticks before the client, so the client sees that tick's changes, such as boss
        // bar progress.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            mc.tick();
        }
    }

    /** A storm added to the level: fresh, or as the game reads it back from a save once it has erupted. */
    WitherStormEntity storm(double x, double y, double z, boolean erupted) {
        // The tag holds only AwakenPlayed, and the position is set after load.
        WitherStormEntity storm = ModEntities.WITHER_STORM.get().m_20615_(level);
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("AwakenPlayed", erupted);
        storm.load(tag);
        storm.m_6034_(x, y, z);
        level.m_7967_(storm);
        return storm;
    }

    void place(BlockPos pos, BlockState state) {
        level.setBlock(pos, state);
        // Posts the placement event as the player's mirror once the block is set. The summon tests
        // depend on this.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, mc.f_91074_.mirror));
    }
}
