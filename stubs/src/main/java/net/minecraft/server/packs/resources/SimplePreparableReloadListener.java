// Stand-in for Minecraft's prepare-then-apply reload listener.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    protected abstract T m_5944_(ResourceManager resourceManager, ProfilerFiller profiler);

    protected abstract void m_5787_(T prepared, ResourceManager resourceManager, ProfilerFiller profiler);

    public void reload(ResourceManager resourceManager) {
        // Runs both steps on the caller's thread, unlike Minecraft, which prepares off-thread.
        m_5787_(m_5944_(resourceManager, ProfilerFiller.EMPTY), resourceManager, ProfilerFiller.EMPTY);
    }
}
