// Stand-in for Minecraft's client: its level and player, window target, sounds, models, renderers, screens and the client tick.
package net.minecraft.client;

import java.util.*;
import java.util.function.Supplier;
import com.mojang.blaze3d.pipeline.RenderTarget;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.*;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen screen;
    public ResourceManager resourceManager = ResourceManager.CLASSPATH;
    public int guiScale = 2;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new HashMap<>();
    public final BossHealthOverlay bossOverlay = new BossHealthOverlay(this);
    private final RenderTarget mainRenderTarget = new RenderTarget(854, 480);
    private final TextureManager textureManager = new TextureManager();
    private final SoundManager soundManager = new SoundManager();
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    public TextureManager m_91097_() { return textureManager; }
    public ResourceManager m_91098_() { return resourceManager; }
    public SoundManager m_91106_() { return soundManager; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public ModelManager m_91304_() { return modelManager; }
    public RenderTarget m_91385_() { return mainRenderTarget; }
    public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }
    /**
     * Integer division rounds down here, where Minecraft's window rounds the scaled size up; the
     * scale stays at guiScale, 2 unless set.
     */
    public int guiWidth() { return mainRenderTarget.f_83915_ / guiScale; }
    public int guiHeight() { return mainRenderTarget.f_83916_ / guiScale; }

    /**
     * Only stores and initialises the new screen; Minecraft also calls removed on the old one and
     * swaps null for the title or death screen in some states.
     */
    public void m_91152_(Screen value) {
        screen = value;
        if (value != null) value.init(this, guiWidth(), guiHeight());
    }

    public void resize(int width, int height) {
        mainRenderTarget.resize(width, height);
        if (screen != null) screen.init(this, guiWidth(), guiHeight());
    }

    public void pressKey(int key) { keyMappings.stream().filter(k -> k.getKey() == key).forEach(KeyMapping::click); }

    public void joinWorld(ServerLevel server, ServerPlayer player) {
        f_91073_ = new ClientLevel(server);
        f_91074_ = new LocalPlayer(f_91073_, player);
        server.soundListener = s -> soundManager.m_120367_(new SimpleSoundInstance(s.sound(), s.source(), s.volume(), s.pitch(), s.x(), s.y(), s.z()));
    }

    /**
     * Runs only the Forge tick events, player sync and sound ticking; the game, level and GUI are
     * not ticked here.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91074_ != null) f_91074_.sync();
        soundManager.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void reloadResources() {
        Set<ResourceLocation> additional = new HashSet<>();
        ModLoader.get().postEvent(new ModelEvent.RegisterAdditional(additional));
        Map<ResourceLocation, BakedModel> models = modelManager.bake(additional);
        ModLoader.get().postEvent(new ModelEvent.ModifyBakingResult(models));
        modelManager.setModels(models);
        entityRenderDispatcher.clear();
        reloadListeners.forEach(listener -> listener.reload(resourceManager));
    }
}
