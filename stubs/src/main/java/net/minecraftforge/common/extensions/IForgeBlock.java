// Stand-in for Forge's block extension.
package net.minecraftforge.common.extensions;

import net.minecraft.core.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IForgeBlock {
    default void onCaughtFire(BlockState state, Level level, BlockPos pos, Direction face, LivingEntity igniter) {
    }
}
