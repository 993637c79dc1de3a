// Stand-in for Minecraft's block pattern, matched in its upright orientations.
package net.minecraft.world.level.block.state.pattern;

import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.world.level.LevelReader;

public class BlockPattern {
    private final Predicate<BlockInWorld>[][][] pattern;

    BlockPattern(Predicate<BlockInWorld>[][][] pattern) { this.pattern = pattern; }

    public BlockPatternMatch m_61184_(LevelReader level, BlockPos pos) {
        int depth = pattern.length, height = pattern[0].length, width = pattern[0][0].length;
        // Only the four horizontal facings with up fixed are tried here; Minecraft also tries
        // vertical facings and each fitting up direction.
        for (Direction forwards : new Direction[] {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            for (int palm = 0; palm < width; palm++) {
                for (int thumb = 0; thumb < height; thumb++) {
                    for (int finger = 0; finger < depth; finger++) {
                        BlockPos cell = translate(new BlockPos(0, 0, 0), forwards, palm, thumb, finger);
                        BlockPatternMatch match = new BlockPatternMatch(level, pos.m_7918_(-cell.m_123341_(), -cell.m_123342_(), -cell.m_123343_()), forwards, width, height, depth);
                        if (matches(match)) return match;
                    }
                }
            }
        }
        return null;
    }

    private boolean matches(BlockPatternMatch match) {
        for (int finger = 0; finger < pattern.length; finger++)
            for (int thumb = 0; thumb < pattern[0].length; thumb++)
                for (int palm = 0; palm < pattern[0][0].length; palm++)
                    if (!pattern[finger][thumb][palm].test(match.m_61229_(palm, thumb, finger))) return false;
        return true;
    }

    private static BlockPos translate(BlockPos frontTopLeft, Direction forwards, int palm, int thumb, int finger) {
        Vec3i f = forwards.getNormal();
        Vec3i side = new Vec3i(-f.m_123343_(), 0, f.m_123341_());
        return frontTopLeft.offset(side, palm).m_7918_(0, -thumb, 0).offset(f, finger);
    }

    public static class BlockPatternMatch {
        private final LevelReader level;
        private final BlockPos frontTopLeft;
        private final Direction forwards;
        private final int width, height, depth;

        BlockPatternMatch(LevelReader level, BlockPos frontTopLeft, Direction forwards, int width, int height, int depth) {
            this.level = level; this.frontTopLeft = frontTopLeft; this.forwards = forwards; this.width = width; this.height = height; this.depth = depth;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }

        public BlockInWorld m_61229_(int palm, int thumb, int finger) { return new BlockInWorld(level, translate(frontTopLeft, forwards, palm, thumb, finger)); }
    }
}
