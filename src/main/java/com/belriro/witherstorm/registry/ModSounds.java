/*
 * Declares the mod's sound events in the "witherstorm" namespace through a Forge DeferredRegister.
 * Each constant holds a supplier that builds its SoundEvent only when Forge fires registration.
 * The register is attached to the mod event bus by register(IEventBus), which must run during mod
 * setup before any constant's get() is called.
 */
package com.belriro.witherstorm.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    /**
     * The namespace here must match the literal in register(String), so that each entry's registry
     * name and its sound location agree.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "witherstorm");

    /**
     * The name becomes id witherstorm:entity.formid_bomb.explosion, with the dots kept inside the
     * path.
     */
    public static final RegistryObject<SoundEvent> FORMID_BOMB_EXPLOSION =
            register("entity.formid_bomb.explosion");

    public static final RegistryObject<SoundEvent> FORMID_BOMB_EXPLOSION_QUIET =
            register("entity.formid_bomb.explosion_quiet");

    public static final RegistryObject<SoundEvent> SUPER_TNT_FUSE =
            register("entity.super_tnt.fuse");

    public static final RegistryObject<SoundEvent> WITHER_STORM_AMBIENT =
            register("entity.wither_storm.ambient");

    public static final RegistryObject<SoundEvent> WITHER_STORM_HURT =
            register("entity.wither_storm.hurt");

    public static final RegistryObject<SoundEvent> WITHER_STORM_ROAR =
            register("entity.wither_storm.roar");

    public static final RegistryObject<SoundEvent> WITHER_STORM_REACTIVATES =
            register("entity.wither_storm.reactivates");

    public static final RegistryObject<SoundEvent> WITHER_STORM_EVOLVES =
            register("entity.wither_storm.evolves");

    public static final RegistryObject<SoundEvent> WITHER_STORM_THUMP =
            register("entity.wither_storm.thump");

    public static final RegistryObject<SoundEvent> COMMAND_BLOCK_HIT =
            register("entity.wither_storm.command_block_hit");

    public static final RegistryObject<SoundEvent> WITHER_STORM_BITE =
            register("entity.wither_storm.bite");

    public static final RegistryObject<SoundEvent> WITHER_STORM_MUSIC =
            register("music.wither_storm");

    /**
     * One string serves as both the registry entry name and the sound location path. Reusing a
     * name makes the register reject the duplicate.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name,
                () -> SoundEvent.m_262824_(new ResourceLocation("witherstorm", name)));
    }

    private ModSounds() {}

    /**
     * The parameter type keeps this public overload apart from the private String helper.
     */
    public static void register(IEventBus modEventBus) {
        SOUNDS.register(modEventBus);
    }
}
