// Stand-in for Minecraft's fluid state.
package net.minecraft.world.level.material;

public record FluidState(boolean source) {
    public static final FluidState EMPTY = new FluidState(false);
    public static final FluidState WATER = new FluidState(true);

    public boolean m_76178_() { return !source; }
}
