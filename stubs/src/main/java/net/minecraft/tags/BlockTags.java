// Stand-in for Minecraft's block tags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13071_ = TagKey.of("wither_summon_base_blocks", "soul_sand", "soul_soil");
}
