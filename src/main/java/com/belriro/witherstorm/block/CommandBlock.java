/*
 * Plain block whose only addition to Block is the EntityBlock factory, so each placed instance
 * gets its own CommandBlockEntity.
 */
package com.belriro.witherstorm.block;

import com.belriro.witherstorm.block.entity.CommandBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** A block backed by a {@link CommandBlockEntity}. */
public class CommandBlock extends Block implements EntityBlock {
    public CommandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CommandBlockEntity(pos, state);
    }
}
