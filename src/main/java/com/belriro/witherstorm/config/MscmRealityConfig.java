package com.belriro.witherstorm.config;

import com.belriro.witherstorm.WitherStorm;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.util.Mth;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Client settings, persisted as {@code mscmreality-client.json} in the game's config folder.
 */
public final class MscmRealityConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Whether bloom passes are rendered. */
    public static boolean bloom = true;
    /** Whether screen shake is enabled. */
    public static boolean screenShake = true;
    /** Whether the summon sky effect is enabled. */
    public static boolean summonSky = true;
    /** Music volume, clamped to 0.0 – 1.0 on load. */
    public static double musicVolume = 0.7;
    /** Flesh density multiplier, clamped to 0.0 – 4.0 on load. */
    public static double fleshDensity = 1.0;

    private static Path path;

    private MscmRealityConfig() {}

    /** Reads the file if it exists, otherwise writes the defaults out. */
    public static void load() {
        path = configPath();
        if (!Files.exists(path)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            bloom = readBoolean(json, "bloom", bloom);
            screenShake = readBoolean(json, "screenShake", screenShake);
            summonSky = readBoolean(json, "summonSky", summonSky);
            musicVolume = Mth.m_14008_(readDouble(json, "musicVolume", musicVolume), 0.0, 1.0);
            fleshDensity = Mth.m_14008_(readDouble(json, "fleshDensity", fleshDensity), 0.0, 4.0);
        } catch (Exception exception) {
            WitherStorm.LOGGER.warn("Could not read the MSCM Reality config", exception);
        }
    }

    /** Rewrites the file with the current values, creating the config directory if needed. */
    public static void save() {
        if (path == null) {
            path = configPath();
        }
        try {
            Files.createDirectories(path.getParent());
            JsonObject json = new JsonObject();
            json.addProperty("bloom", bloom);
            json.addProperty("screenShake", screenShake);
            json.addProperty("summonSky", summonSky);
            json.addProperty("musicVolume", musicVolume);
            json.addProperty("fleshDensity", fleshDensity);
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(json, writer);
            }
        } catch (Exception exception) {
            WitherStorm.LOGGER.warn("Could not write the MSCM Reality config", exception);
        }
    }

    private static Path configPath() {
        return FMLPaths.CONFIGDIR.get().resolve("mscmreality-client.json");
    }

    // Tolerant reads: a missing field keeps its current value.
    private static boolean readBoolean(JsonObject json, String key, boolean fallback) {
        return json.has(key) ? json.get(key).getAsBoolean() : fallback;
    }

    private static double readDouble(JsonObject json, String key, double fallback) {
        return json.has(key) ? json.get(key).getAsDouble() : fallback;
    }
}
