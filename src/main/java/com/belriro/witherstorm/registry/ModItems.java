/*
 * Registers a BlockItem for each of the seven blocks in ModBlocks, plus the sword, a spawn egg,
 * the elixir and one creative tab that lists all ten items. Items and the tab live in two separate
 * deferred registers, and register attaches both to the mod bus. Each supplier reads other
 * RegistryObjects lazily. This means the blocks must be registered before the block items are
 * built, and the storm type must exist before the egg uses it.
 */
package com.belriro.witherstorm.registry;

import com.belriro.witherstorm.item.CommandBlockSwordItem;
import com.belriro.witherstorm.item.ElixirItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "witherstorm");

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "witherstorm");

    // Registers a plain BlockItem for the given block.
    private static RegistryObject<Item> fromBlock(String name, RegistryObject<? extends Block> block) {
        // block.get() runs inside the supplier, not when this helper is called, so it can be used
        // while the ModBlocks entries are still empty; each item gets default properties.
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static final RegistryObject<Item> COMMAND_BLOCK = fromBlock("command_block", ModBlocks.COMMAND_BLOCK);
    public static final RegistryObject<Item> HARDENED_FLESH_BLOCK =
            fromBlock("hardened_flesh_block", ModBlocks.HARDENED_FLESH_BLOCK);
    public static final RegistryObject<Item> INFECTED_FLESH_BLOCK =
            fromBlock("infected_flesh_block", ModBlocks.INFECTED_FLESH_BLOCK);
    public static final RegistryObject<Item> TAINTED_FLESH_BLOCK =
            fromBlock("tainted_flesh_block", ModBlocks.TAINTED_FLESH_BLOCK);
    public static final RegistryObject<Item> TAINTED_FLESH_VEINS =
            fromBlock("tainted_flesh_veins", ModBlocks.TAINTED_FLESH_VEINS);
    public static final RegistryObject<Item> FORMID_BOMB =
            fromBlock("formid_bomb", ModBlocks.FORMID_BOMB);
    public static final RegistryObject<Item> SUPER_TNT =
            fromBlock("super_tnt", ModBlocks.SUPER_TNT);

    /**
     * CommandBlockSwordItem passes 4 and -2.0f on as damage and speed alongside its fixed tier;
     * the properties add epic rarity and m_41486_().
     */
    public static final RegistryObject<Item> COMMAND_BLOCK_SWORD = ITEMS.register(
            "command_block_sword",
            () -> new CommandBlockSwordItem(4, -2.0f,
                    new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * The RegistryObject itself is passed in, not its value, so the storm type does not have to
     * exist when the egg item is built.
     */
    public static final RegistryObject<Item> WITHER_STORM_SPAWN_EGG = ITEMS.register(
            "wither_storm_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WITHER_STORM,
                    0x1A1024, 0x8A2BE2, new Item.Properties().m_41497_(Rarity.EPIC)));

    // Single-use storm killer, unstackable.
    public static final RegistryObject<Item> ELIXIR = ITEMS.register(
            "elixir",
            () -> new ElixirItem(
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * The icon is a stack of the command block itself, and the display lambda lists items in the
     * fixed order shown; an item registered above but missing from that lambda is not added by
     * this tab.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("witherstorm",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.witherstorm"))
                    .m_257737_(() -> new ItemStack(ModBlocks.COMMAND_BLOCK.get()))
                    .m_257501_((params, output) -> {
                        // Order as written: five building blocks, the sword, the two explosives,
                        // the egg, then the elixir.
                        output.m_246326_(COMMAND_BLOCK.get());
                        output.m_246326_(HARDENED_FLESH_BLOCK.get());
                        output.m_246326_(INFECTED_FLESH_BLOCK.get());
                        output.m_246326_(TAINTED_FLESH_BLOCK.get());
                        output.m_246326_(TAINTED_FLESH_VEINS.get());
                        output.m_246326_(COMMAND_BLOCK_SWORD.get());
                        output.m_246326_(FORMID_BOMB.get());
                        output.m_246326_(SUPER_TNT.get());
                        output.m_246326_(WITHER_STORM_SPAWN_EGG.get());
                        output.m_246326_(ELIXIR.get());
                    })
                    .m_257652_());

    private ModItems() {
    }

    /**
     * ITEMS and TABS are separate registers; without the second call the items would exist but the
     * tab would never be created.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        TABS.register(modBus);
    }
}
