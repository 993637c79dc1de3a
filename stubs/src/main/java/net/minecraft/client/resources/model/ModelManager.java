// Stand-in for Minecraft's model manager: bakes the model JSONs of the registered blocks and items, and the additional ones.
package net.minecraft.client.resources.model;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.registries.ForgeRegistries;

public class ModelManager {
    private static final BakedModel MISSING = new SimpleBakedModel(Map.of(), List.of());
    private static final int[][] CORNERS = {
        {0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 0, 1}, {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0}, {1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0},
        {0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1}, {0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1}, {1, 1, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0}};
    private Map<ResourceLocation, BakedModel> models = Map.of();

    /**
     * An unknown location gives an empty model with no quads, where Minecraft gives its visible
     * missing-texture cube.
     */
    public BakedModel getModel(ResourceLocation location) { return models.getOrDefault(location, MISSING); }

    public void setModels(Map<ResourceLocation, BakedModel> baked) { models = baked; }

    public Map<ResourceLocation, BakedModel> bake(Set<ResourceLocation> additional) {
        Map<ResourceLocation, BakedModel> out = new HashMap<>();
        for (ResourceLocation block : ForgeRegistries.BLOCKS.getKeys()) {
            JsonObject states = read(new ResourceLocation(block.m_135827_(), "blockstates/" + block.m_135815_() + ".json"));
            if (states == null) continue;
            // Only the variants form is read, one model per variant with its x and y rotation
            // ignored; Minecraft also reads multipart states and weighted model lists.
            states.getAsJsonObject("variants").entrySet().forEach(v -> put(out, new ModelResourceLocation(block, v.getKey()),
                    new ResourceLocation(v.getValue().getAsJsonObject().get("model").getAsString())));
        }
        for (ResourceLocation item : ForgeRegistries.ITEMS.getKeys()) {
            put(out, new ModelResourceLocation(item, "inventory"), new ResourceLocation(item.m_135827_(), "item/" + item.m_135815_()));
        }
        additional.forEach(id -> put(out, id, id));
        return out;
    }

    private static void put(Map<ResourceLocation, BakedModel> out, ResourceLocation key, ResourceLocation model) {
        BakedModel baked = bakeJson(model, new HashMap<>());
        if (baked != null) out.put(key, baked);
    }

    private static JsonObject read(ResourceLocation location) {
        try (Reader reader = new InputStreamReader(ResourceManager.CLASSPATH.open(location))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    private static BakedModel bakeJson(ResourceLocation id, Map<String, String> textures) {
        JsonObject json = read(new ResourceLocation(id.m_135827_(), "models/" + id.m_135815_() + ".json"));
        if (json == null) return null;
        if (json.has("textures")) json.getAsJsonObject("textures").entrySet().forEach(t -> textures.putIfAbsent(t.getKey(), t.getValue().getAsString()));
        // Element-less models take their parent's quads, so a chain ending in builtin/generated
        // bakes empty here, unlike Minecraft's quads built from layer textures.
        if (!json.has("elements")) {
            BakedModel parent = json.has("parent") ? bakeJson(new ResourceLocation(json.get("parent").getAsString()), textures) : null;
            return parent == null ? MISSING : parent;
        }
        Map<Direction, List<BakedQuad>> culled = new EnumMap<>(Direction.class);
        List<BakedQuad> unculled = new ArrayList<>();
        for (JsonElement element : json.getAsJsonArray("elements")) {
            JsonObject cube = element.getAsJsonObject();
            float[] from = floats(cube.getAsJsonArray("from")), to = floats(cube.getAsJsonArray("to"));
            for (Map.Entry<String, JsonElement> face : cube.getAsJsonObject("faces").entrySet()) {
                Direction side = Direction.byName(face.getKey());
                JsonObject data = face.getValue().getAsJsonObject();
                // A face without uv covers the full 0 to 16 square, where Minecraft derives
                // default UVs from the element's from and to.
                float[] uv = data.has("uv") ? floats(data.getAsJsonArray("uv")) : new float[] {0, 0, 16, 16};
                String texture = data.get("texture").getAsString();
                while (texture.startsWith("#")) texture = textures.getOrDefault(texture.substring(1), "missingno");
                float[] vertices = new float[32];
                for (int v = 0; v < 4; v++) {
                    int[] c = CORNERS[side.ordinal()];
                    float[] at = {(c[v * 3] == 0 ? from[0] : to[0]) / 16F, (c[v * 3 + 1] == 0 ? from[1] : to[1]) / 16F, (c[v * 3 + 2] == 0 ? from[2] : to[2]) / 16F,
                        (v < 2 ? uv[0] : uv[2]) / 16F, (v == 0 || v == 3 ? uv[1] : uv[3]) / 16F,
                        side.getNormal().m_123341_(), side.getNormal().m_123342_(), side.getNormal().m_123343_()};
                    System.arraycopy(at, 0, vertices, v * 8, 8);
                }
                BakedQuad quad = new BakedQuad(vertices, side, new ResourceLocation(texture));
                if (data.has("cullface")) culled.computeIfAbsent(Direction.byName(data.get("cullface").getAsString()), d -> new ArrayList<>()).add(quad);
                else unculled.add(quad);
            }
        }
        return new SimpleBakedModel(culled, unculled);
    }

    private static float[] floats(JsonArray array) {
        float[] out = new float[array.size()];
        for (int i = 0; i < out.length; i++) out[i] = array.get(i).getAsFloat();
        return out;
    }
}
