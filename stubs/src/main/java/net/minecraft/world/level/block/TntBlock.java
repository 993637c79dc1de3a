// Stand-in for Minecraft's TNT block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class TntBlock extends Block {
    public TntBlock(BlockBehaviour.Properties properties) { super(properties); }
}
