package com.belriro.witherstorm.client;

import com.belriro.witherstorm.WitherStorm;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Plays the Wither Storm theme on the client: whenever no theme is playing, scans the
 * loaded entities each tick and starts the theme bound to the first living storm.
 */
@Mod.EventBusSubscriber(modid = "witherstorm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class WitherStormMusic {

    private static WitherStormThemeSoundInstance current;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) { current = null; return; }

        // Keep the current theme rolling while it is actually playing.
        if (current != null && !current.m_7801_()) return;
        if (current != null) WitherStorm.LOGGER.info("[wsmusic] previous theme stopped, rescanning");
        current = null;

        WitherStormEntity anyAlive = null;
        int seen = 0;
        for (Entity e : mc.f_91073_.m_104735_()) {
            if (!(e instanceof WitherStormEntity storm)) continue;
            seen++;
            if (storm.m_6084_() && !storm.m_21224_()) { anyAlive = storm; break; }
        }
        if (anyAlive != null) {
            WitherStorm.LOGGER.info("[wsmusic] starting theme for storm {} (seen={})",
                    anyAlive.m_19879_(), seen);
            current = new WitherStormThemeSoundInstance(ModSounds.WITHER_STORM_MUSIC.get(), anyAlive);
            mc.m_91106_().m_120367_(current);
        } else if (seen > 0) {
            WitherStorm.LOGGER.info("[wsmusic] saw {} storm(s) but none alive/awake", seen);
        }
    }

    private WitherStormMusic() {}
}
