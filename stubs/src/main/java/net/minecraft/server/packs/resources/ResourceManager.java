// Stand-in for Minecraft's resource manager: reads assets/<namespace>/<path> from the classpath.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /**
     * Reads only from the classpath, with no resource packs layered over it as in Minecraft.
     */
    ResourceManager CLASSPATH = location -> {
        InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_());
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    };

    InputStream open(ResourceLocation location) throws IOException;

    static TreeSet<String> namespaces() {
        TreeSet<String> out = new TreeSet<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("assets"))) {
                if (url.getProtocol().equals("jar")) {
                    ((JarURLConnection) url.openConnection()).getJarFile().stream().map(e -> e.getName().split("/"))
                            .filter(p -> p.length > 1 && p[0].equals("assets")).forEach(p -> out.add(p[1]));
                } else {
                    try (Stream<Path> dirs = Files.list(Path.of(url.toURI()))) {
                        dirs.forEach(d -> out.add(d.getFileName().toString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
