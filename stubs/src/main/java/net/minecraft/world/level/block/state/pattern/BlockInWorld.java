// Stand-in for Minecraft's pattern cell.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class BlockInWorld {
    private final LevelReader level;
    private final BlockPos pos;

    public BlockInWorld(LevelReader level, BlockPos pos) { this.level = level; this.pos = pos; }

    /**
     * The level is read on every call here, while Minecraft caches the first state it reads.
     */
    public BlockState m_61168_() { return level.m_8055_(pos); }
    public BlockPos m_61176_() { return pos; }
}
