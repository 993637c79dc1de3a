/*
 * Renders mod entities, a block entity and item models through the client's dispatchers and checks
 * what was recorded: vertex lists per RenderType from a new BufferSource, and block draws captured
 * in the block dispatcher's drawn list. render clears that list and sets m_146922_ to 0 before
 * each call, so two renders differ only by the state under test. storm places a storm at height
 * 100, ticks once, then forces the phase, so the renderer sees exactly the phase asked for.
 */
package com.belriro.witherstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belriro.witherstorm.block.entity.CommandBlockEntity;
import com.belriro.witherstorm.client.ClientSetup;
import com.belriro.witherstorm.client.model.WitherStormModel;
import com.belriro.witherstorm.config.MscmRealityConfig;
import com.belriro.witherstorm.entity.PrimedExplosive;
import com.belriro.witherstorm.entity.PulledBlock;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModBlocks;
import com.belriro.witherstorm.registry.ModEntities;
import com.belriro.witherstorm.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.ModelEvent;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderTest {
    /**
     * Both 16-bit halves are 0xA0 = 160, the value the body still carries at indices 11 and 12 in
     * the head test.
     */
    private static final int LIGHT = 0x00A000A0;
    /**
     * Looked up by value in the buffer map, so name and texture must match what the renderer uses.
     */
    private static final RenderType BODY = new RenderType("entity_cutout_no_cull", new ResourceLocation("witherstorm", "textures/entity/wither_storm.png"));
    private final TestGame game = new TestGame();
    private final BlockRenderDispatcher blocks = game.mc.m_91289_();

    private Map<RenderType, List<float[]>> render(Entity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        blocks.drawn.clear();
        entity.m_146922_(0F);
        game.mc.getEntityRenderDispatcher().render(entity, 0F, new PoseStack(), buffers, LIGHT);
        Map<RenderType, List<float[]>> out = new HashMap<>();
        // In each vertex, indices 0–2 are read as position; the tests read colour from index 3 and
        // light from 11 and 12.
        buffers.buffers.forEach((type, buffer) -> out.put(type, buffer.vertices));
        return out;
    }

    private WitherStormEntity storm(boolean erupted, float phase) {
        WitherStormEntity storm = game.storm(0, 100, 0, erupted);
        // The tick comes before setPhase, so the renderer sees exactly phase.
        game.tick(1);
        storm.setPhase(phase);
        return storm;
    }

    /**
     * Divides each term by the count as it sums; an empty list yields (0, 0, 0).
     */
    private static float[] centre(List<float[]> vertices) {
        float[] sum = new float[3];
        for (float[] v : vertices) for (int i = 0; i < 3; i++) sum[i] += v[i] / vertices.size();
        return sum;
    }

    @Test
    void theStormRendersScaledWithItsLayersAndNoDeathFlip() {
        WitherStormEntity storm = storm(true, 0.2F);
        storm.f_19797_ = 0;
        Map<RenderType, List<float[]>> alive = render(storm);
        List<float[]> body = alive.get(BODY);
        // 24 body vertices at phase 0.2, as at 0.44 below, while 0.45 adds four.
        assertEquals(24, body.size());
        float edge = new Vector3f(body.get(0)[0], body.get(0)[1], body.get(0)[2]).distance(body.get(1)[0], body.get(1)[1], body.get(1)[2]);
        // The first two vertices span one edge, the model's command-block width scaled by 1.5.
        assertEquals(1.5F * (WitherStormModel.CMD_MAX_X - WitherStormModel.CMD_MIN_X), edge, 1e-4);
        // 30 tainted flesh draws at the starting flesh density.
        assertEquals(30, blocks.drawn.stream().filter(d -> d.state().m_60713_(ModBlocks.TAINTED_FLESH_BLOCK.get())).count());
        // While alive only the body buffer is used: no white or destroy overlay.
        assertEquals(1, alive.size());

        MscmRealityConfig.fleshDensity = 0.5;
        game.mc.f_91074_.mirror.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMMAND_BLOCK_SWORD.get()));
        storm.m_6469_(game.level.m_269111_().m_269075_(game.mc.f_91074_.mirror), 1);
        storm.m_6469_(game.level.m_269111_().genericKill(), 2000);
        game.tick(20);
        Map<RenderType, List<float[]>> dying = render(storm);
        // fleshDensity 0.5 halves the flesh draws from 30 to 15.
        assertEquals(15, blocks.drawn.size());
        float[] a = centre(body), d = centre(dying.get(BODY));
        assertEquals(a[0], d[0], 0.2);
        // 20 ticks into dying, the body's centre stays within 0.2 on x and y of its living one, so
        // no death rotation is applied.
        assertEquals(a[1], d[1], 0.2);
        // Dying adds a 24-vertex destroy_stage_3 crack overlay.
        assertEquals(24, dying.get(RenderType.m_110473_(new ResourceLocation("minecraft", "textures/block/destroy_stage_3.png"))).size());
        List<float[]> white = dying.get(RenderType.m_110473_(new ResourceLocation("minecraft", "textures/misc/white.png")));
        // Index 6 of the white overlay is 20/60 of 255, cast to int: 0.333 × 255 = 85, following
        // the 20 ticks dying; indices 11 and 12 hold light 240.
        assertEquals(List.of((float) (int) (20 / 60F * 255), 240F, 240F), List.of(white.get(0)[6], white.get(0)[11], white.get(0)[12]));
        game.tick(20);
        Map<RenderType, List<float[]>> shattered = render(storm);
        // At 40 ticks the body draws nothing and no destroy overlay is left.
        assertTrue(shattered.get(BODY).isEmpty() && shattered.keySet().stream().noneMatch(t -> t.texture().m_135815_().contains("destroy")));
    }

    @Test
    void theModelPicksItsPhaseMeshAndDarkensRisingHeads() {
        // phaseIndex maps 0.04 to mesh 0, 0.26 to 3 and 0.9 to 5; the head vertices appear between
        // 0.44 and 0.45.
        assertEquals(List.of(0, 3, 5), List.of(WitherStormModel.phaseIndex(0.04F), WitherStormModel.phaseIndex(0.26F), WitherStormModel.phaseIndex(0.9F)));
        assertEquals(24, render(storm(true, 0.44F)).get(BODY).size());
        List<float[]> risen = render(storm(true, 0.45F)).get(BODY);
        List<float[]> rising = render(storm(false, 0.5F)).get(BODY);
        // The four extra vertices from index 24 are the head: 255 at index 3 once erupted, 51 (255
        // × 0.2) on the un-erupted storm at 0.5, whose body stays 255.
        assertEquals(List.of(28, 255F, 51F, 255F), List.of(risen.size(), risen.get(24)[3], rising.get(24)[3], rising.get(0)[3]));
        assertEquals(List.of(160F, 160F), List.of(risen.get(0)[11], risen.get(0)[12]));
    }

    @Test
    void explosivesSwellAndFlashAndPulledBlocksSpin() {
        PrimedExplosive bomb = new PrimedExplosive(ModEntities.PRIMED_FORMID_BOMB.get(), game.level, 0, 64, 0, null);
        render(bomb);
        BlockRenderDispatcher.Drawn flash = blocks.drawn.get(0);
        bomb.m_32085_(5);
        render(bomb);
        BlockRenderDispatcher.Drawn swell = blocks.drawn.get(0);
        // A fresh bomb draws its block with the pack(15, 10) overlay at scale 1; after m_32085_(5)
        // the overlay is f_118083_ and the scale 1.0077.
        assertEquals(List.of(ModBlocks.FORMID_BOMB.get().m_49966_(), OverlayTexture.pack(15, 10), OverlayTexture.f_118083_), List.of(flash.state(), flash.overlay(), swell.overlay()));
        assertEquals(List.of(1F, 1.0077F), List.of(Math.round(flash.pose().getScale(new Vector3f()).x * 1e4F) / 1e4F, Math.round(swell.pose().getScale(new Vector3f()).x * 1e4F) / 1e4F));

        // A pulled block draws the state it was given at scale 0.85, and its pose at f_19797_ 10
        // differs from the first.
        PulledBlock pulled = new PulledBlock(ModEntities.PULLED_BLOCK.get(), game.level, BlockPos.containing(0, 64, 0), Blocks.STONE.m_49966_(), storm(true, 0));
        render(pulled);
        BlockRenderDispatcher.Drawn first = blocks.drawn.get(0);
        pulled.f_19797_ = 10;
        render(pulled);
        assertSame(Blocks.STONE.m_49966_(), first.state());
        assertEquals(0.85F, first.pose().getScale(new Vector3f()).x, 1e-4);
        assertTrue(!first.pose().equals(blocks.drawn.get(0).pose(), 1e-3F));
    }

    @Test
    void theCommandBlockPulsesThroughItsGlowModel() {
        game.level.setBlock(new BlockPos(0, 64, 0), ModBlocks.COMMAND_BLOCK.get().m_49966_());
        // Setting the command block created its CommandBlockEntity.
        CommandBlockEntity entity = (CommandBlockEntity) game.level.getBlockEntity(new BlockPos(0, 64, 0));
        float[] reds = new float[2];
        for (int i = 0; i < 2; i++) {
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            game.mc.getBlockEntityRenderDispatcher().render(entity, 0F, new PoseStack(), buffers, LIGHT, OverlayTexture.f_118083_);
            List<float[]> glow = buffers.buffers.get(ClientSetup.emissive()).vertices;
            assertEquals(List.of(24, 240F), List.of(glow.size(), glow.get(0)[11]));
            reds[i] = glow.get(0)[3];
            game.tick(26);
        }
        // Two renders 26 ticks apart: the glow keeps 24 vertices at light 240 while index 3 rises
        // from 114 to 254, so the glow pulses over time.
        assertEquals(List.of(114F, 254F), List.of(reds[0], reds[1]));
    }

    @Test
    void theSwordGetsAnEmissiveGlowPass() {
        ModelResourceLocation sword = new ModelResourceLocation(new ResourceLocation("witherstorm", "command_block_sword"), "inventory");
        // The BLOCK_GLOW model has six quads.
        assertTrue(game.mc.m_91304_().getModel(ClientSetup.BLOCK_GLOW).getQuads(null, null, null).size() == 6);
        List<BakedModel> passes = game.mc.m_91304_().getModel(sword).getRenderPasses(new ItemStack(ModItems.COMMAND_BLOCK_SWORD.get()), false);
        assertEquals(2, passes.size());
        // The sword's second pass renders with RenderType.m_234338_ on TextureAtlas.f_118259_.
        assertEquals(List.of(RenderType.m_234338_(TextureAtlas.f_118259_)), passes.get(1).getRenderTypes(null, false));

        Map<ResourceLocation, BakedModel> missing = new HashMap<>(Map.of(sword, passes.get(1)));
        game.loader.postEvent(new ModelEvent.ModifyBakingResult(missing));
        assertSame(passes.get(1), missing.get(sword));
        // With no SWORD_GLOW model in the bake result, the listener leaves the sword's entry as it
        // was and adds no glow entry.
        assertNull(missing.get(ClientSetup.SWORD_GLOW));
    }
}
