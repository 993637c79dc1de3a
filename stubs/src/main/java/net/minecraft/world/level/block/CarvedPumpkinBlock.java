// Stand-in for Minecraft's carved pumpkin, for its pattern clearing.
package net.minecraft.world.level.block;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.pattern.*;

public class CarvedPumpkinBlock {
    public static void m_245585_(Level level, BlockPattern.BlockPatternMatch match) {
        for (int palm = 0; palm < match.getWidth(); palm++) {
            for (int thumb = 0; thumb < match.getHeight(); thumb++) {
                BlockInWorld cell = match.m_61229_(palm, thumb, 0);
                level.setBlock(cell.m_61176_(), Blocks.f_50016_.m_49966_());
                // Passes 0 as the event data, where Minecraft passes the cleared block's state id.
                level.m_5898_(null, 2001, cell.m_61176_(), 0);
            }
        }
    }
}
