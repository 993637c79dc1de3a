package com.belriro.witherstorm.client;

import com.belriro.witherstorm.WitherStorm;
import com.belriro.witherstorm.client.model.WitherStormModel;
import com.belriro.witherstorm.client.render.CommandBlockRenderer;
import com.belriro.witherstorm.client.render.PrimedExplosiveRenderer;
import com.belriro.witherstorm.client.render.PulledBlockRenderer;
import com.belriro.witherstorm.client.render.WitherStormRenderer;
import com.belriro.witherstorm.registry.ModBlockEntities;
import com.belriro.witherstorm.registry.ModEntities;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.model.BakedModelWrapper;
import net.minecraftforge.client.model.renderable.ITextureRenderTypeLookup;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Registers block-entity and entity renderers, the Wither Storm entity layer, the bloom key, a resource
 * reload listener, and the glowing-sword model. Also holds the {@code emissive} render type on the block
 * atlas and a texture lookup that routes everything through it.
 *
 * The glowing sword: {@code assets/witherstorm/models/item/command_block_sword_glow.json} is the glow
 * geometry, composited as an extra render pass over the untouched base model.
 */
@Mod.EventBusSubscriber(modid = WitherStorm.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    public static final ResourceLocation BLOCK_GLOW =
            new ResourceLocation(WitherStorm.MOD_ID, "block/command_block_glow");
    public static final ResourceLocation SWORD_GLOW =
            new ResourceLocation(WitherStorm.MOD_ID, "item/command_block_sword_glow");
    private static final ResourceLocation SWORD =
            new ResourceLocation(WitherStorm.MOD_ID, "command_block_sword");

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.COMMAND_BLOCK.get(), CommandBlockRenderer::new);
        event.registerEntityRenderer(ModEntities.PRIMED_FORMID_BOMB.get(), PrimedExplosiveRenderer::new);
        event.registerEntityRenderer(ModEntities.PRIMED_SUPER_TNT.get(), PrimedExplosiveRenderer::new);
        event.registerEntityRenderer(ModEntities.PULLED_BLOCK.get(), PulledBlockRenderer::new);
        event.registerEntityRenderer(ModEntities.WITHER_STORM.get(), WitherStormRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(WitherStormModel.LAYER, WitherStormModel::createBodyLayer);
    }

    /** Toggles the light-bloom post-process shader (see {@link BloomPostProcessor}). */
    public static final KeyMapping TOGGLE_BLOOM = new KeyMapping(
            "key.witherstorm.toggle_bloom", GLFW.GLFW_KEY_B, "key.categories.witherstorm");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_BLOOM);
    }

    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        event.registerReloadListener(new SimplePreparableReloadListener<Void>() {
            @Override
            protected Void m_5944_(ResourceManager resourceManager, ProfilerFiller profiler) {
                return null;
            }

            @Override
            protected void m_5787_(Void nothing, ResourceManager resourceManager, ProfilerFiller profiler) {
                // Drop the post chains on resource reloads so shader/json edits take effect live.
                BloomPostProcessor.invalidate();
                FormidBombEffects.invalidate();
            }
        });
    }

    @SubscribeEvent
    public static void registerAdditional(ModelEvent.RegisterAdditional event) {
        event.register(BLOCK_GLOW);
        event.register(SWORD_GLOW);
    }

    @SubscribeEvent
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event) {
        ModelResourceLocation swordLoc = new ModelResourceLocation(SWORD, "inventory");
        BakedModel base = event.getModels().get(swordLoc);
        BakedModel glow = event.getModels().get(SWORD_GLOW);
        if (base == null || glow == null) {
            WitherStorm.LOGGER.warn("Could not build the glowing command block sword (base={}, glow={})", base, glow);
            return;
        }
        // Composite the glow as an item render pass over the untouched base model.
        event.getModels().put(swordLoc, new GlowingSwordModel(base, glow));
    }

    /** The {@code emissive} render type on the block atlas. */
    public static RenderType emissive() {
        return RenderType.m_234338_(TextureAtlas.f_118259_);
    }

    /** Routes every texture through the emissive render type. */
    public static ITextureRenderTypeLookup emissiveLookup() {
        return texture -> emissive();
    }

    /** Renders the command block sword as normal plus an emissive glow pass. */
    private static final class GlowingSwordModel extends BakedModelWrapper<BakedModel> {
        private final BakedModel glow;

        private GlowingSwordModel(BakedModel base, BakedModel glow) {
            super(base);
            this.glow = glow;
        }

        @Override
        public List<BakedModel> getRenderPasses(ItemStack itemStack, boolean fabulous) {
            return List.of(this, new Emissive(glow));
        }
    }

    /** Routes the whole sword glow pass through the emissive render type. */
    private static final class Emissive extends BakedModelWrapper<BakedModel> {
        private Emissive(BakedModel original) { super(original); }

        @Override
        public List<RenderType> getRenderTypes(ItemStack itemStack, boolean fabulous) {
            return List.of(emissive());
        }
    }

    private ClientSetup() {}
}
