package com.belriro.witherstorm;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;

/** The host's part for the tests: the mod loaded as Forge would (once a test JVM), a server with its player, ticks. */
final class TestGame {
    static final Path GAME_DIR = Path.of("target", "game");

    static {
        // Each test JVM starts from the default client config.
        if (ModLoader.get() == null) GAME_DIR.resolve("config/mscmreality-client.json").toFile().delete();
    }

    final ModLoader loader = ModLoader.load(GAME_DIR);
    final Minecraft mc = loader.minecraft;
    final MinecraftServer server = loader.startServer();
    final ServerLevel level = server.level;

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            mc.tick();
        }
    }

    void place(BlockPos pos, BlockState state) {
        level.setBlock(pos, state);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, mc.f_91074_.mirror));
    }
}
