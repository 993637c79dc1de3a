// Stand-in for Minecraft's block behaviour, its properties and its states.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        MapColor mapColor;
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean requiresCorrectToolForDrops;
        boolean ignitedByLava;
        boolean air;
        FluidState fluid = FluidState.EMPTY;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        public Properties m_60913_(float hardness, float resistance) { destroyTime = hardness; explosionResistance = resistance; return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_278183_() { ignitedByLava = true; return this; }
        public Properties air() { air = true; return this; }
        public Properties liquid(FluidState state) { fluid = state; return this; }
    }

    public abstract static class BlockStateBase {
        private final Block owner;

        protected BlockStateBase(Block owner) { this.owner = owner; }

        public Block getBlock() { return owner; }
        public boolean m_60713_(Block block) { return owner == block; }
        public boolean m_60795_() { return owner.properties.air; }
        public float m_60800_(BlockGetter level, BlockPos pos) { return owner.properties.destroyTime; }
        /**
         * Read straight from the properties here; in Minecraft the state takes it from its block,
         * so a block subclass can change it.
         */
        public FluidState m_60819_() { return owner.properties.fluid; }
        public boolean m_155947_() { return owner instanceof EntityBlock; }
        public boolean m_204336_(TagKey<Block> tag) { return tag.members().contains(ForgeRegistries.BLOCKS.getKey(owner)); }
        public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(owner) + "}"; }
    }
}
