// Stand-in for Minecraft's vanilla blocks: the ones a job's input needs.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.registries.*;

public final class Blocks {
    public static final Block f_50016_ = register("air", Properties.m_284310_().air());
    public static final Block STONE = register("stone", Properties.m_284310_().m_60913_(1.5F, 6F));
    public static final Block BEDROCK = register("bedrock", Properties.m_284310_().m_60913_(-1F, 3600000F));
    public static final Block WATER = register("water", Properties.m_284310_().m_60978_(100F).liquid(FluidState.WATER));
    public static final Block SOUL_SAND = register("soul_sand", Properties.m_284310_().m_60978_(0.5F));
    public static final Block SOUL_SOIL = register("soul_soil", Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50312_ = register("wither_skeleton_skull", Properties.m_284310_().m_60978_(1F));
    public static final Block f_50313_ = register("wither_skeleton_wall_skull", Properties.m_284310_().m_60978_(1F));

    private static Block register(String name, Properties properties) {
        Block block = new Block(properties);
        ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation(name), block);
        return block;
    }
}
