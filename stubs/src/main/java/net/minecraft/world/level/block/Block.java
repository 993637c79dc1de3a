// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.extensions.IForgeBlock;

public class Block extends BlockBehaviour implements ItemLike, IForgeBlock {
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { super(properties); }

    public final BlockState m_49966_() { return defaultState; }

    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
    }

    /**
     * A block missing from Item.BY_BLOCK gives null here; Minecraft falls back to the air item.
     */
    public Item m_5456_() { return Item.BY_BLOCK.get(this); }
}
