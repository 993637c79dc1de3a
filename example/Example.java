/*
 * Boots the mod from the run directory and prints the mod's own entries in five registries. It
 * then builds a small scene on the server level: a stone floor, a command block flanked by soul
 * sand over soul soil, and three blocks placed on top through place so the Forge block-place event
 * fires. The run then requires a WitherStormEntity in the level, ticks server and client together
 * for 200 ticks while collecting the distinct PulledBlock entities it sees, and finally runs the
 * phase command from a level-4 source and prints the replies.
 */
import com.belriro.witherstorm.entity.PulledBlock;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModBlocks;
import java.nio.file.Path;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod in the stand-in as Forge would, then plays the host's part: a level, a player, the ritual, ticks and a command. */
public class Example {
    public static void main(String[] args) throws Exception {
        ModLoader loader = ModLoader.load(Path.of("run"));
        System.out.println("Loaded mod '" + loader.modId + "': " + loader.mod.getClass().getName());
        for (var registry : new net.minecraftforge.registries.IForgeRegistry<?>[] {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.ENTITY_TYPES, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS}) {
            // Keys are filtered to those whose m_135827_ is "witherstorm", so vanilla entries
            // sharing the registry are left out.
            System.out.println(registry.getRegistryKey().location().m_135815_() + ": "
                    + registry.getKeys().stream().filter(k -> k.m_135827_().equals("witherstorm")).map(ResourceLocation::m_135815_).toList());
        }

        MinecraftServer server = loader.startServer();
        ServerLevel level = server.level;
        BlockPos c = new BlockPos(0, 70, 0);
        // Stone fills x and z from -8 to 8 for y 60 through 69, a 17 × 17 × 10 block; the ritual
        // blocks set afterwards overwrite it where they overlap, as the soul soil does at (0, 69,
        // 0).
        for (int y = 60; y < 70; y++)
            for (int x = -8; x <= 8; x++)
                for (int z = -8; z <= 8; z++) level.setBlock(new BlockPos(x, y, z), Blocks.STONE.m_49966_());
        // With c = (0, 70, 0) the layout is a T one block thick in z: command block with soul sand
        // at x -1 and 1, soul soil under it, and the two spaces under the sand set to
        // Blocks.f_50016_.
        level.setBlock(c, ModBlocks.COMMAND_BLOCK.get().m_49966_());
        level.setBlock(c.m_7918_(-1, 0, 0), Blocks.SOUL_SAND.m_49966_());
        level.setBlock(c.m_7918_(1, 0, 0), Blocks.SOUL_SAND.m_49966_());
        level.setBlock(c.m_7918_(0, -1, 0), Blocks.SOUL_SOIL.m_49966_());
        level.setBlock(c.m_7918_(-1, -1, 0), Blocks.f_50016_.m_49966_());
        level.setBlock(c.m_7918_(1, -1, 0), Blocks.f_50016_.m_49966_());
        // The top row goes through place rather than setBlock, because only place posts the
        // EntityPlaceEvent; it is set last, so the rest of the shape already exists when the event
        // is posted.
        for (int x = -1; x <= 1; x++) place(level, c.m_7918_(x, 1, 0), Blocks.f_50312_.m_49966_());

        // orElseThrow ends the run with an exception if the placements left no WitherStormEntity
        // in the level.
        WitherStormEntity storm = level.getEntities().stream().filter(WitherStormEntity.class::isInstance).map(WitherStormEntity.class::cast).findFirst().orElseThrow();
        System.out.printf("Summoned a wither storm at %s%n", storm.m_20182_());
        // A PulledBlock can live across many ticks, so the m_20148_ values go into a set and the
        // printed count is of distinct entities, not per-tick sightings.
        java.util.Set<Object> pulled = new java.util.HashSet<>();
        for (int tick = 0; tick < 200; tick++) {
            // Server then client each tick, with the scan after both so it sees entities created
            // during that tick.
            server.tick();
            loader.minecraft.tick();
            level.getEntities().stream().filter(PulledBlock.class::isInstance).forEach(e -> pulled.add(e.m_20148_()));
        }
        System.out.printf("After its eruption: at %s, phase %.2f, %d blocks pulled in%n", storm.m_20182_(), storm.getPhase(), pulled.size());

        // Level 4 with the player's mirror as entity; messages collects the replies printed on the
        // next line.
        CommandSourceStack source = new CommandSourceStack(level, loader.minecraft.f_91074_.mirror, 4);
        server.runCommand(source, "/mscm_reality phase set @w 0.3");
        System.out.println("/mscm_reality phase set @w 0.3 -> " + source.messages);
    }

    /**
     * Sets the block, then posts EntityPlaceEvent with a null entity so Forge listeners react to
     * it as a placement rather than a bare block change.
     */
    private static void place(ServerLevel level, BlockPos pos, BlockState state) {
        level.setBlock(pos, state);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, null));
    }
}
