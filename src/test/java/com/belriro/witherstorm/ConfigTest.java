/*
 * Checks how client setup treats mscmreality-client.json under the directory passed to
 * ModLoader.load: out-of-range values are clamped, an unparseable file leaves the values already
 * loaded in place, and a missing file is written afresh from the current values.
 */
package com.belriro.witherstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belriro.witherstorm.config.MscmRealityConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.renderer.PostChain;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * Two levels up from the file is the directory handed to ModLoader.load.
     */
    private static final Path FILE = Path.of("target", "game-config", "config", "mscmreality-client.json");

    @Test
    void clientSetupReadsClampsAndRewritesTheConfig() throws Exception {
        Files.createDirectories(FILE.getParent());
        // musicVolume 3 and fleshDensity -1 are out of range and summonSky is absent; setup clamps
        // them to 1.0 and 0.0 and leaves summonSky true.
        Files.writeString(FILE, "{\"bloom\":false,\"screenShake\":false,\"musicVolume\":3,\"fleshDensity\":-1}");
        ModLoader loader = ModLoader.load(FILE.getParent().getParent());
        assertEquals(List.of(false, false, true, 1.0, 0.0), List.of(MscmRealityConfig.bloom, MscmRealityConfig.screenShake,
                MscmRealityConfig.summonSky, MscmRealityConfig.musicVolume, MscmRealityConfig.fleshDensity));
        // Bloom off: no chain, even with a living storm loaded.
        TestGame game = new TestGame();
        game.level.m_7967_(com.belriro.witherstorm.registry.ModEntities.WITHER_STORM.get().m_20615_(game.level));
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, 0F));
        // bloom is false from the file, so the AFTER_LEVEL frame builds no bloom chain.
        assertTrue(PostChain.CREATED.stream().noneMatch(c -> c.location.m_135815_().contains("bloom")));

        Files.writeString(FILE, "{broken");
        // Setup on a broken file keeps bloom false and musicVolume 1.0, not the screen's defaults
        // of ON and 0.70.
        loader.postEvent(new FMLClientSetupEvent());
        assertEquals(List.of(false, 1.0), List.of(MscmRealityConfig.bloom, MscmRealityConfig.musicVolume));

        Files.delete(FILE);
        loader.postEvent(new FMLClientSetupEvent());
        // With the file gone, setup writes a new one holding the current musicVolume of 1.0.
        assertTrue(Files.readString(FILE).contains("\"musicVolume\": 1.0"));
    }
}
