// Stand-in for Forge's loading context of the mod being constructed.
package net.minecraftforge.fml.javafmlmod;

import java.util.function.Function;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus;
    public Function<Screen, Screen> configScreenFactory;

    public FMLJavaModLoadingContext(IEventBus modEventBus) { this.modEventBus = modEventBus; current = this; }

    /**
     * Returns the last context constructed, or null before any, unlike Forge's per-mod context.
     */
    public static FMLJavaModLoadingContext get() { return current; }

    public IEventBus getModEventBus() { return modEventBus; }
}
