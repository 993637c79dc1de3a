/*
 * Creates the command block's block-entity type under the "witherstorm" namespace; register must
 * be given the mod event bus, or the deferred entry is never created.
 */
package com.belriro.witherstorm.registry;

import com.belriro.witherstorm.block.entity.CommandBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "witherstorm");

    /**
     * ModBlocks.COMMAND_BLOCK.get() is called inside the supplier, so the block must already be
     * registered when this entry is built.
     */
    public static final RegistryObject<BlockEntityType<CommandBlockEntity>> COMMAND_BLOCK =
            BLOCK_ENTITIES.register("command_block",
                    () -> BlockEntityType.Builder.m_155273_(CommandBlockEntity::new,
                            ModBlocks.COMMAND_BLOCK.get()).m_58966_(null));

    private ModBlockEntities() {
    }

    public static void register(IEventBus modBus) {
        BLOCK_ENTITIES.register(modBus);
    }
}
