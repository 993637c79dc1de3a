package com.belriro.witherstorm.block.entity;

import com.belriro.witherstorm.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The block entity of the command block; it exists so the block can have a renderer. */
public class CommandBlockEntity extends BlockEntity {
    public CommandBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COMMAND_BLOCK.get(), pos, state);
    }
}
