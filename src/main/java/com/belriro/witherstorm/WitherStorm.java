/*
 * Mod entry point: when the loader constructs this class, it takes the mod event bus, hands it to
 * the registry holders for blocks, block entities, entities, items and sounds, and then registers
 * the config screen on the client only.
 */
package com.belriro.witherstorm;

import com.belriro.witherstorm.client.ClientConfigSetup;
import com.belriro.witherstorm.registry.ModBlockEntities;
import com.belriro.witherstorm.registry.ModBlocks;
import com.belriro.witherstorm.registry.ModEntities;
import com.belriro.witherstorm.registry.ModItems;
import com.belriro.witherstorm.registry.ModSounds;
import com.mojang.logging.LogUtils;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(WitherStorm.MOD_ID)
public class WitherStorm {
    public static final String MOD_ID = "witherstorm";
    public static final Logger LOGGER = LogUtils.getLogger();

    public WitherStorm() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // These calls run in the constructor so each holder is attached to the bus before the mod
        // bus dispatches its events.
        ModBlocks.register(bus);
        ModBlockEntities.register(bus);
        ModEntities.register(bus);
        ModItems.register(bus);
        ModSounds.register(bus);

        // Per-mod config screen. Client-only.
        DistExecutor.safeRunWhenOn(Dist.CLIENT,
                () -> ClientConfigSetup::registerConfigScreen);
    }
}
