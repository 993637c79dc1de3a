// Stand-in for Minecraft's block sound sets.
package net.minecraft.world.level.block;

/**
 * Only volume and pitch are kept here, while Minecraft's sound types also carry their sounds.
 */
public record SoundType(float volume, float pitch) {
    public static final SoundType f_56740_ = new SoundType(1F, 1F);
    public static final SoundType f_56742_ = new SoundType(1F, 1F);
    public static final SoundType f_56750_ = new SoundType(1F, 1F);
}
