// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties properties) { }

    public Item m_5456_() { return this; }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.pass(player.m_21120_(hand)); }

    public static class Properties {
        /**
         * These settings are dropped here, while Minecraft's properties keep stack size, rarity
         * and fire resistance.
         */
        public Properties m_41487_(int size) { return this; }
        public Properties m_41497_(Rarity value) { return this; }
        public Properties m_41486_() { return this; }
    }
}
