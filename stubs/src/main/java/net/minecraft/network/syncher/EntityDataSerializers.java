// Stand-in for Minecraft's synched data serializers.
package net.minecraft.network.syncher;

import net.minecraft.world.level.block.state.BlockState;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { };
    public static final EntityDataSerializer<BlockState> f_135034_ = new EntityDataSerializer<>() { };
}
