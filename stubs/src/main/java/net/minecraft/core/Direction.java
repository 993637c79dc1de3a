// Stand-in for Minecraft's six directions.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final Vec3i normal;

    Direction(int x, int y, int z) { normal = new Vec3i(x, y, z); }

    public Vec3i getNormal() { return normal; }

    /**
     * An unknown name throws here; Minecraft returns null.
     */
    public static Direction byName(String name) { return valueOf(name.toUpperCase(java.util.Locale.ROOT)); }
}
