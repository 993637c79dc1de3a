// Stand-in for Minecraft's NBT helpers: a block state by its block's id (a block has one state here).
package net.minecraft.nbt;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.*;

public final class NbtUtils {
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", ForgeRegistries.BLOCKS.getKey(state.getBlock()).toString());
        return tag;
    }

    public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
        Block block = ((ForgeRegistry<Block>) blocks).getValue(new ResourceLocation(tag.m_128461_("Name")));
        return (block == null ? Blocks.f_50016_ : block).m_49966_();
    }
}
