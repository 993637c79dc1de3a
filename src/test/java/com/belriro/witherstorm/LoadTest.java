/*
 * Starts a TestGame and checks what loading the mod leaves behind: the main class instance, how
 * many entries each registry holds under keys filtered on "witherstorm", the creative tab's
 * contents and name, what mod-bus listeners and client setup added, and finally that the phase
 * command answers once the server runs.
 */
package com.belriro.witherstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belriro.witherstorm.client.ClientSetup;
import com.belriro.witherstorm.client.model.WitherStormModel;
import com.belriro.witherstorm.client.render.WitherStormRenderer;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModEntities;
import com.belriro.witherstorm.registry.ModItems;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static long count(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals("witherstorm")).count();
    }

    @Test
    void theModLoadsRegistersAndSubscribes() throws Exception {
        TestGame game = new TestGame();
        assertInstanceOf(WitherStorm.class, game.loader.mod);
        // 7 blocks, 10 items, 4 entity types, 1 block entity type, 12 sound events and 1 entry in
        // the Registries.f_279569_ registry; any new registration changes the matching number.
        assertEquals(List.of(7L, 10L, 4L, 1L, 12L, 1L), List.of(count(ForgeRegistries.BLOCKS), count(ForgeRegistries.ITEMS),
                count(ForgeRegistries.ENTITY_TYPES), count(ForgeRegistries.BLOCK_ENTITY_TYPES), count(ForgeRegistries.SOUND_EVENTS),
                count(ForgeRegistry.of(Registries.f_279569_))));
        List<RegistryObject<?>> order = List.of(ModItems.COMMAND_BLOCK, ModItems.HARDENED_FLESH_BLOCK, ModItems.INFECTED_FLESH_BLOCK,
                ModItems.TAINTED_FLESH_BLOCK, ModItems.TAINTED_FLESH_VEINS, ModItems.COMMAND_BLOCK_SWORD, ModItems.FORMID_BOMB,
                ModItems.SUPER_TNT, ModItems.WITHER_STORM_SPAWN_EGG, ModItems.ELIXIR);
        // The tab shows exactly these ten items in this order.
        assertEquals(order.stream().map(RegistryObject::get).toList(), ModItems.TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals("MSCM Reality", ModItems.TAB.get().getDisplayName().getString());

        // Mod bus: attributes, key mapping, layer and renderers, config at client setup.
        WitherStormEntity storm = ModEntities.WITHER_STORM.get().m_20615_(game.level);
        assertEquals(1000F, storm.m_21233_());
        // Attributes were registered for the type: m_21233_ gives 1000 and Attributes.f_22277_
        // gives 96.
        assertEquals(96.0, storm.getAttributeValue(Attributes.f_22277_));
        // Client setup registered the bloom key, the model layer and the renderer, wrote the
        // config file and set the config screen factory.
        assertTrue(game.mc.keyMappings.contains(ClientSetup.TOGGLE_BLOOM));
        assertNotNull(game.mc.layerDefinitions.get(WitherStormModel.LAYER));
        assertInstanceOf(WitherStormRenderer.class, game.mc.getEntityRenderDispatcher().getRenderer(storm));
        assertTrue(Files.exists(TestGame.GAME_DIR.resolve("config/mscmreality-client.json")));
        assertNotNull(game.loader.context.configScreenFactory);
        // Forge bus: the command is there once the server has started.
        game.level.m_7967_(storm);
        // No leading slash and no source entity at level 4; @e matches the one storm added, so 1
        // comes back.
        assertEquals(1, game.server.runCommand(new CommandSourceStack(game.level, null, 4), "mscm_reality phase set @e 0.2"));
    }
}
