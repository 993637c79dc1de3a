package com.belriro.witherstorm.client;

import com.belriro.witherstorm.WitherStorm;
import com.belriro.witherstorm.client.gui.MscmRealityConfigScreen;
import com.belriro.witherstorm.config.MscmRealityConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client-side config wiring: the config screen and a config load at setup. */
@Mod.EventBusSubscriber(modid = WitherStorm.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientConfigSetup {
    /** Registers the config screen; invoked from the dist-safe {@code DistExecutor} in the main mod class. */
    public static void registerConfigScreen() {
        MinecraftForge.registerConfigScreen(MscmRealityConfigScreen::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        MscmRealityConfig.load();
        BloomPostProcessor.setEnabled(MscmRealityConfig.bloom);
    }

    private ClientConfigSetup() {}
}
