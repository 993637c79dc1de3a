package com.belriro.witherstorm.client.model;

import com.belriro.witherstorm.WitherStorm;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renders the Wither Storm from baked phase meshes. Each phase's quads are loaded from
 * {@code /assets/witherstorm/models/wither_storm_phase_N.wsm} (per vertex: position,
 * UV, normal) and written straight into the vertex buffer under the pose transform.
 *
 * <p>Phase is picked from the entity's phase value: see {@link #phaseIndex(float)}.
 * Quad parts are tagged (body / head1 / head2 / head3 / command-block) so the heads and
 * the command block can move or be hidden independently. Motion is a gentle bob, sway
 * and roll of the whole body plus a droop around the baked pivots.</p>
 */
public class WitherStormModel extends EntityModel<WitherStormEntity> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("witherstorm", "wither_storm"), "main");

    /** Number of baked phase models. */
    private static final int PHASE_COUNT = 6;
    private static final int VERTEX_STRIDE = 8; // x y z u v nx ny nz

    // Part indices stored per quad in the phase files.
    public static final int PART_BODY = 0;
    public static final int PART_HEAD1 = 1;
    public static final int PART_HEAD2 = 2;
    public static final int PART_HEAD3 = 3;
    public static final int PART_COMMAND_BLOCK = 4;
    private static final int PART_COUNT = 5;

    /** How far the heads and command block sit lowered before the storm has risen, in blocks. */
    private static final float LOWER_AMOUNT = 0.35f;
    /** Head tremble angle before the rise, fading to zero once fully raised. */
    private static final float TREMBLE_AMOUNT = 0.05f;
    /** Head colour multiplier at raise = 0 (1 = unchanged). */
    private static final float HEAD_DARKEST = 0.2f;
    /** Slow head sway angle once fully raised. */
    private static final float HEAD_IDLE_SWAY = 0.07f;
    /** Per-phase vertex data: VERTEX_STRIDE floats per vertex, four vertices per quad. */
    private static final float[][] DATA = new float[PHASE_COUNT][];
    /** Per-phase emissive bitset: bit q set -> quad q renders fullbright. */
    private static final long[][] EMISSIVE = new long[PHASE_COUNT][];
    /** Per-phase per-quad part index. */
    private static final byte[][] PARTS = new byte[PHASE_COUNT][];
    /** Per-phase part pivots: {x, y, z} per part. */
    private static final float[][] PIVOTS = new float[PHASE_COUNT][];
    private static final int[] QUAD_COUNT = new int[PHASE_COUNT];

    // Command-block bounds in model coordinates.
    public static final float CMD_MIN_X = -0.249568f;
    public static final float CMD_MIN_Y = 0.481332f;
    public static final float CMD_MIN_Z = -0.493041f;
    public static final float CMD_MAX_X = 0.188687f;
    public static final float CMD_MAX_Y = 0.91895f;
    public static final float CMD_MAX_Z = -0.054886f;

    public static final float COMMAND_BLOCK_PHASE = 0.05f;

    static {
        // Runs at class initialisation. loadPhase catches exceptions per phase, so one bad file
        // only empties that phase.
        for (int i = 0; i < PHASE_COUNT; i++) loadPhase(i);
    }

    /** Placeholder layer with a single empty part; the geometry comes from the phase files. */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("dummy", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 160, 160);
    }

    private static void loadPhase(int i) {
        String path = "/assets/witherstorm/models/wither_storm_phase_" + i + ".wsm";
        try (InputStream in = WitherStormModel.class.getResourceAsStream(path)) {
            // A missing resource becomes an empty phase that draws nothing.
            if (in == null) { emptyPhase(i); return; }
            byte[] bytes = in.readAllBytes();
            // The file is little-endian and read strictly in this order: three ints (quad count,
            // emissive word count, part count), partCount*3 pivot floats, the emissive longs, the
            // vertex floats, then one part byte per quad.
            ByteBuffer bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            int quadCount = bb.getInt();
            int emisWords = bb.getInt();
            int partCount = bb.getInt();
            float[] pivots = new float[partCount * 3];
            for (int p = 0; p < pivots.length; p++) pivots[p] = bb.getFloat();
            long[] emis = new long[emisWords];
            for (int w = 0; w < emisWords; w++) emis[w] = bb.getLong();
            // Each quad holds 4 vertices of VERTEX_STRIDE floats, so 32 floats. Example: 1000
            // quads gives 32000 floats.
            float[] data = new float[quadCount * VERTEX_STRIDE * 4];
            for (int v = 0; v < data.length; v++) data[v] = bb.getFloat();
            byte[] parts = new byte[quadCount];
            bb.get(parts);
            // The arrays are published only after the whole file has been read. A short file
            // throws partway through and falls to emptyPhase instead of leaving a half-filled
            // phase.
            QUAD_COUNT[i] = quadCount;
            DATA[i] = data;
            EMISSIVE[i] = emis;
            PARTS[i] = parts;
            PIVOTS[i] = pivots;
        } catch (Exception e) {
            WitherStorm.LOGGER.error("Failed to load wither storm phase model {}", i, e);
            emptyPhase(i);
        }
    }

    private static void emptyPhase(int i) {
        QUAD_COUNT[i] = 0;
        DATA[i] = new float[0];
        EMISSIVE[i] = new long[0];
        PARTS[i] = new byte[0];
        // Pivots stay full size, all zero, so the per-part bounds check in render still passes.
        PIVOTS[i] = new float[PART_COUNT * 3];
    }

    private static boolean isEmissive(long[] emis, int q) {
        // Quad q lives in word q/64 at bit q%64. Example: q = 70 is word 1, bit 6. Quads past the
        // stored words count as not emissive.
        int w = q >>> 6;
        return w < emis.length && (emis[w] & (1L << (q & 63))) != 0L;
    }

    /**
     * Maps an entity phase value to a phase model index in steps of 0.1, clamped to
     * the available phases.
     */
    public static int phaseIndex(float phase) {
        int idx = Math.round(phase / 0.1f); // round (not floor): 0.8999999 -> 9, not 8
        // Example: phase 0.27 gives index 3, and phase 0.9 rounds to 9, which is clamped to 5.
        return Mth.m_14045_(idx, 0, PHASE_COUNT - 1);
    }

    /** 0..1 rise progress driving the lowering + tremble (1 = fully up). */
    private float raise = 1.0f;
    /** 0..1 death progress; above zero every quad renders fullbright with the hurt overlay. */
    private float death = 0f;
    /** Whiteout level (>0 during the whiteout pass): forces every quad to full self-light. */
    private float whiteout = 0f;
    /** True once the command-block quads should be skipped. */
    private boolean commandBlockBroken = false;

    private final ModelPart root;
    private int phaseIndex;
    private float age;
    private float bobY;
    private float swayX;
    private float swayZ;
    private float rollX;
    private float rollZ;
    private float yawY;

    public WitherStormModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void m_6973_(WitherStormEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        this.age = ageInTicks;
        // Render reads whichever phase index was stored by the last call here.
        this.phaseIndex = phaseIndex(entity.getPhase());
        // raise goes 0->1 over the second half of the spawn (0.5->1.0 progress);
        // spawnProgress < 0 means the body is already fully raised.
        float spawn = entity.getSpawnProgress();
        float awake = spawn < 0.0f ? 1.0f : spawn;
        // Example: spawn progress 0.75 gives raise 0.5, and anything up to 0.5 leaves raise at 0.
        this.raise = Mth.m_14036_((awake - 0.5f) / 0.5f, 0.0f, 1.0f);
        // Body bob, plus sway and roll that only run once risen.
        this.bobY = Mth.m_14031_(ageInTicks * 0.05f) * 0.06f;
        this.swayX = Mth.m_14031_(ageInTicks * 0.031f) * 0.05f * this.raise;
        this.swayZ = Mth.m_14089_(ageInTicks * 0.027f) * 0.05f * this.raise;
        this.rollX = Mth.m_14089_(ageInTicks * 0.019f) * 0.022f * this.raise;
        this.rollZ = Mth.m_14031_(ageInTicks * 0.023f) * 0.026f * this.raise;
        this.yawY = Mth.m_14031_(ageInTicks * 0.016f) * 0.02f * this.raise;
        this.death = entity.m_21224_()
                ? Mth.m_14036_(entity.f_20919_ / (float) WitherStormEntity.DEATH_DURATION, 0.0f, 1.0f) : 0.0f;
        // Command block quads are hidden from death tick 40 on.
        this.commandBlockBroken = entity.m_21224_() && entity.f_20919_ >= WitherStormEntity.COMMAND_BLOCK_BREAK_TICK;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        float[] data = DATA[this.phaseIndex];
        long[] emis = EMISSIVE[this.phaseIndex];
        byte[] parts = PARTS[this.phaseIndex];
        float[] pivots = PIVOTS[this.phaseIndex];
        int quads = QUAD_COUNT[this.phaseIndex];
        // Returns before the push, so the pose stack stays balanced.
        if (data == null || quads == 0) return;

        // At raise 0 the heads and command block drop the full 0.35 blocks; at raise 1 they do not
        // drop.
        final float lower = (1.0f - this.raise) * LOWER_AMOUNT;
        final float tremble = (1.0f - this.raise) * TREMBLE_AMOUNT;
        // Heads are darkened through their vertex colour until the storm has risen.
        final float headTint = HEAD_DARKEST + (1.0f - HEAD_DARKEST) * this.raise;
        // Body shake before the storm has risen; zero once fully raised.
        final float bodyShake = (1.0f - this.raise) * 0.02f;

        poseStack.m_85836_();
        poseStack.m_252880_(this.swayX + bodyShake * Mth.m_14031_(this.age * 1.7f),
                this.bobY + bodyShake * Mth.m_14031_(this.age * 2.3f),
                this.swayZ + bodyShake * Mth.m_14089_(this.age * 1.9f));
        poseStack.m_252781_(Axis.f_252436_.m_252961_(this.yawY));
        poseStack.m_252781_(Axis.f_252529_.m_252961_(this.rollX));
        poseStack.m_252781_(Axis.f_252403_.m_252961_(this.rollZ));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f m = pose.m_252922_();
        Matrix3f n = pose.m_252943_();

        // Keep the real packed light and overlay; only full brightness while whiting
        // out, dying, or for emissive quads.
        boolean deathPass = this.death > 0.0f;
        // During whiteout the overlay is forced to OverlayTexture's constant, ignoring the packed
        // overlay passed in.
        int overlay = this.whiteout > 0.0f ? OverlayTexture.f_118083_ : packedOverlay;
        float passAlpha = this.whiteout > 0.0f ? this.whiteout : alpha;

        for (int q = 0; q < quads; q++) {
            int base = q * VERTEX_STRIDE * 4;
            // Quads beyond the parts array are treated as body.
            int part = q < parts.length ? parts[q] : 0;
            if (this.commandBlockBroken && part == PART_COMMAND_BLOCK) continue;
            // 0xF000F0 is maximum block and sky light, which makes the quad render fullbright.
            int light = (deathPass || this.whiteout > 0.0f || isEmissive(emis, q)) ? 0xF000F0 : packedLight;

            // Heads and the command block droop around their pivot, trembling before the
            // rise and swaying slowly once risen.
            boolean head = part == PART_HEAD1 || part == PART_HEAD2 || part == PART_HEAD3;
            boolean droop = head || part == PART_COMMAND_BLOCK;
            float px = 0, py = 0, pz = 0, ax = 0, az = 0;
            // The pivot file may list fewer parts than PART_COUNT; a part without a pivot still
            // droops, but around the origin with no angle.
            if (droop && part * 3 + 2 < pivots.length) {
                px = pivots[part * 3]; py = pivots[part * 3 + 1]; pz = pivots[part * 3 + 2];
                // The per-part seed offsets each head's phase so they don't move in lockstep.
                float seed = part * 1.7f;
                float idle = HEAD_IDLE_SWAY * this.raise;
                ax = tremble * Mth.m_14031_(this.age * 1.3f + seed) + idle * Mth.m_14031_(this.age * 0.06f + seed);
                az = tremble * Mth.m_14089_(this.age * 1.1f + seed) + idle * Mth.m_14089_(this.age * 0.05f + seed);
            }
            float tr = head ? headTint : 1.0f;
            // Whiteout draws every part untinted, heads included.
            if (this.whiteout > 0.0f) tr = 1.0f;
            float qr = red * tr, qg = green * tr, qb = blue * tr;
            for (int v = 0; v < 4; v++) {
                int o = base + v * VERTEX_STRIDE;
                float x = data[o], y = data[o + 1], z = data[o + 2];
                if (droop) {
                    // Rotates about the pivot by ax in the y-z plane first, then by az in the x-y
                    // plane. The lowering is applied after both rotations, so it is a straight
                    // drop.
                    float ly = y - py, lz = z - pz;
                    float cy = Mth.m_14089_(ax), sy = Mth.m_14031_(ax);
                    float cz = Mth.m_14089_(az), sz = Mth.m_14031_(az);
                    float ry = ly * cy - lz * sy, rz = ly * sy + lz * cy;
                    float rx = x - px;
                    float rx2 = rx * cz - ry * sz, ry2 = rx * sz + ry * cz;
                    x = px + rx2; y = py + ry2 - lower; z = pz + rz;
                }
                // The calls follow the vertex format's element order: position, colour, UV,
                // overlay, light, normal.
                buffer.m_252986_(m, x, y, z)
                        .m_85950_(qr, qg, qb, passAlpha)
                        .m_7421_(data[o + 3], data[o + 4])
                        .m_86008_(overlay)
                        .m_85969_(light)
                        .m_252939_(n, data[o + 5], data[o + 6], data[o + 7])
                        .m_5752_();
            }
        }
        poseStack.m_85849_();
    }

    /**
     * Whiteout pass: sets the state the normal render path reads, draws every quad at
     * full self-light, untinted, with {@code alpha}, and clears the state.
     */
    public void renderWhiteout(PoseStack poseStack, VertexConsumer buffer, float alpha) {
        if (alpha <= 0.0f) return;
        this.whiteout = alpha;
        // The finally block clears whiteout even if rendering throws, so the next normal frame is
        // not drawn white.
        try {
            m_7695_(poseStack, buffer, 0xF000F0, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, alpha);
        } finally {
            this.whiteout = 0.0f;
        }
    }
}
