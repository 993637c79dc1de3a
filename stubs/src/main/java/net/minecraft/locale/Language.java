// Stand-in for Minecraft's language: every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import com.google.gson.JsonParser;
import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {
    private static Map<String, String> table;

    public static synchronized String get(String key) {
        if (table == null) {
            table = new HashMap<>();
            for (String namespace : ResourceManager.namespaces()) {
                // Only en_us is read, straight from the classpath; Minecraft loads the chosen
                // language from resource packs.
                URL url = Language.class.getClassLoader().getResource("assets/" + namespace + "/lang/en_us.json");
                if (url == null) continue;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    throw new IllegalStateException("Broken language file " + url, e);
                }
            }
        }
        return table.getOrDefault(key, key);
    }
}
