// Stand-in for Minecraft's level accessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public interface LevelAccessor extends LevelReader, EntityGetter, LevelWriter {
    void m_5898_(Player player, int type, BlockPos pos, int data);
}
