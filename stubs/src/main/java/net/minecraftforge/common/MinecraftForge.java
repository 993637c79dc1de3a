// Stand-in for Forge's main bus and config screen hook.
package net.minecraftforge.common;

import java.util.function.Function;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();

    public static void registerConfigScreen(Function<Screen, Screen> factory) {
        FMLJavaModLoadingContext.get().configScreenFactory = factory;
    }
}
