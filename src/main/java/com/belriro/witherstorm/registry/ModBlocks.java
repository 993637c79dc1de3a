/*
 * Declares the mod's blocks as deferred suppliers, so each properties chain and block instance is
 * only built when the registry fires after register has been called. The command block uses
 * CommandBlock, and the two explosives use ExplosiveBlock together with a supplier for their
 * matching primed type from ModEntities. The four flesh blocks are plain Block instances with the
 * same map colour and sound; they differ only in the value passed to m_60978_.
 */
package com.belriro.witherstorm.registry;

import com.belriro.witherstorm.block.CommandBlock;
import com.belriro.witherstorm.block.ExplosiveBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "witherstorm");

    /**
     * The lambda returns 15 for every state. m_60913_ takes two values, 3 and 1200, where every
     * other block here passes a single value to m_60978_.
     */
    public static final RegistryObject<Block> COMMAND_BLOCK = BLOCKS.register("command_block",
            () -> new CommandBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283889_)
                    .m_60913_(3f, 1200f)
                    .m_60918_(SoundType.f_56742_)
                    .m_60953_(state -> 15)
                    .m_60999_()));

    public static final RegistryObject<Block> HARDENED_FLESH_BLOCK = BLOCKS.register("hardened_flesh_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(2f)
                    .m_60918_(SoundType.f_56750_)));
    public static final RegistryObject<Block> INFECTED_FLESH_BLOCK = BLOCKS.register("infected_flesh_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(1.5f)
                    .m_60918_(SoundType.f_56750_)));
    public static final RegistryObject<Block> TAINTED_FLESH_BLOCK = BLOCKS.register("tainted_flesh_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(1.5f)
                    .m_60918_(SoundType.f_56750_)));

    public static final RegistryObject<Block> TAINTED_FLESH_VEINS = BLOCKS.register("tainted_flesh_veins",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_60978_(1f)
                    .m_60918_(SoundType.f_56750_)));

    /**
     * ModEntities.PRIMED_FORMID_BOMB::get is passed as a method reference rather than called. The
     * entity type is only looked up when ExplosiveBlock invokes it, so it need not exist while
     * blocks are being registered.
     */
    public static final RegistryObject<Block> FORMID_BOMB = BLOCKS.register("formid_bomb",
            () -> new ExplosiveBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283889_)
                    .m_60978_(0f)
                    .m_60918_(SoundType.f_56740_)
                    .m_278183_(),
                    ModEntities.PRIMED_FORMID_BOMB::get));

    /**
     * Built the same way as FORMID_BOMB, with a different map colour and its own primed-entity
     * supplier.
     */
    public static final RegistryObject<Block> SUPER_TNT = BLOCKS.register("super_tnt",
            () -> new ExplosiveBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283816_)
                    .m_60978_(0f)
                    .m_60918_(SoundType.f_56740_)
                    .m_278183_(),
                    ModEntities.PRIMED_SUPER_TNT::get));

    private ModBlocks() {
    }

    /**
     * None of the entries above are created until this attaches BLOCKS to the mod bus.
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
    }
}
