// Stand-in for Minecraft's reload listener, run in one step on a resource reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager resourceManager);
}
