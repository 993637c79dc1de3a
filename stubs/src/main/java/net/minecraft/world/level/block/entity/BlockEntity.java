// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockState state;
    private Level level;

    /**
     * The position is dropped here, while Minecraft's block entity keeps it.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.state = state; }

    public BlockEntityType<?> getType() { return type; }
    public BlockState m_58900_() { return state; }
    public Level m_58904_() { return level; }
    public void setLevel(Level level) { this.level = level; }
}
