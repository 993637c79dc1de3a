// Stand-in for Minecraft's post-processing chain: reads and checks its JSON, counts its passes, resizes and runs, leaving the window's framebuffer bound.
package net.minecraft.client.renderer;

import java.io.*;
import java.util.*;
import com.google.gson.*;
import com.mojang.blaze3d.pipeline.RenderTarget;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class PostChain implements AutoCloseable {
    public static final List<PostChain> CREATED = new ArrayList<>();
    public final ResourceLocation location;
    public final int passes;
    public int width;
    public int height;
    public int processed;
    public boolean closed;

    /**
     * Checks only each pass's name and targets; Minecraft also loads their shaders and creates the
     * named targets.
     */
    public PostChain(TextureManager textures, ResourceManager resources, RenderTarget target, ResourceLocation location) throws IOException {
        this.location = location;
        try (Reader reader = new InputStreamReader(resources.open(location))) {
            int count = 0;
            for (JsonElement pass : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("passes")) {
                JsonObject json = pass.getAsJsonObject();
                for (String key : new String[] {"name", "intarget", "outtarget"}) json.get(key).getAsString();
                count++;
            }
            passes = count;
        } catch (RuntimeException e) {
            throw new IOException("Invalid post chain " + location, e);
        }
        width = target.f_83915_;
        height = target.f_83916_;
        CREATED.add(this);
    }

    public void m_110025_(int width, int height) { this.width = width; this.height = height; }
    /**
     * Only counts the call and clears the bound target; Minecraft runs every shader pass here.
     */
    public void m_110023_(float partialTick) { processed++; RenderTarget.bound = null; }
    public void close() { closed = true; }
}
