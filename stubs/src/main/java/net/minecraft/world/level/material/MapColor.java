// Stand-in for Minecraft's map colours.
package net.minecraft.world.level.material;

public record MapColor(int id, int col) {
    public static final MapColor f_283816_ = new MapColor(4, 0xFF0000);
    public static final MapColor f_283889_ = new MapColor(24, 0x7F3FB2);
    public static final MapColor f_283913_ = new MapColor(28, 0x993333);
}
