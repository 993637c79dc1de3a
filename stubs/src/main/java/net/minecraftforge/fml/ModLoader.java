// Stand-in for Forge's mod loader: reads mods.toml, constructs the @Mod class, registers its subscribers and posts the loading events.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.*;

public final class ModLoader {
    private static ModLoader instance;
    public final String modId;
    public final Object mod;
    public final IEventBus modBus = new EventBus();
    public final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
    public final Minecraft minecraft;
    private MinecraftServer server;

    private ModLoader(Path gameDir) throws Exception {
        FMLPaths.gameDir = gameDir;
        URL toml = Collections.list(getClass().getClassLoader().getResources("META-INF/mods.toml")).get(0);
        String text;
        try (InputStream in = toml.openStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        // Only the first modId in the file is loaded here; Forge loads each mod the file lists.
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
        if (!id.find()) throw new IllegalStateException("No modId in " + toml);
        modId = id.group(1);
        List<Class<?>> classes = scan(toml);
        Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        mod = main.getDeclaredConstructor().newInstance();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's Dist list is not checked here; Forge skips classes not meant for
            // the running side.
            if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // Registry events go only to these six registries, in this order; Forge fires one for
        // every registry.
        for (var key : List.of(ForgeRegistries.BLOCKS.getRegistryKey(), ForgeRegistries.ITEMS.getRegistryKey(), ForgeRegistries.BLOCK_ENTITY_TYPES.getRegistryKey(),
                ForgeRegistries.ENTITY_TYPES.getRegistryKey(), ForgeRegistries.SOUND_EVENTS.getRegistryKey(), Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        minecraft = new Minecraft();
        modBus.post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
        modBus.post(new RegisterClientReloadListenersEvent(minecraft.reloadListeners));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.layerDefinitions));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(minecraft.getEntityRenderDispatcher(), minecraft.getBlockEntityRenderDispatcher()));
        instance = this;
        minecraft.reloadResources();
        // No common setup event is posted before this one, unlike Forge.
        modBus.post(new FMLClientSetupEvent());
    }

    public static synchronized ModLoader load(Path gameDir) {
        if (instance == null) {
            try {
                new ModLoader(gameDir);
            } catch (Exception e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
        }
        return instance;
    }

    public static ModLoader get() { return instance; }

    public void postEvent(Event event) { modBus.post(event); }

    public MinecraftServer startServer() {
        if (server != null) server.stop();
        server = new MinecraftServer();
        ServerPlayer player = server.joinPlayer("Player", 0, 64, 0);
        minecraft.joinWorld(server.level, player);
        return server;
    }

    private static List<Class<?>> scan(URL toml) throws Exception {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            ((JarURLConnection) toml.openConnection()).getJarFile().stream().forEach(e -> names.add(e.getName()));
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) { files.forEach(f -> names.add(root.relativize(f).toString().replace('\\', '/'))); }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.endsWith("module-info.class") || name.endsWith("package-info.class")) continue;
            classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
        }
        return classes;
    }
}
