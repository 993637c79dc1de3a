/*
 * Listens for entity block placements and reacts only when one of two skull blocks is placed. It
 * then matches a lazily built pattern around that position. On a match it passes the match to
 * CarvedPumpkinBlock.m_245585_ and spawns a WitherStormEntity on the pattern's middle block. It
 * also fires the f_10580_ criteria trigger for nearby players.
 */
package com.belriro.witherstorm.event;

import com.belriro.witherstorm.WitherStorm;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModBlocks;
import com.belriro.witherstorm.registry.ModEntities;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.pattern.BlockPattern;
import net.minecraft.world.level.block.state.pattern.BlockPatternBuilder;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Summons a wither storm when wither skulls complete the wither shape built around a command block. */
@Mod.EventBusSubscriber(modid = "witherstorm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class WitherStormRitual {

    /**
     * Cached pattern that stays null until getPattern first runs.
     */
    private static BlockPattern pattern;

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        // Ignores accessors that are not a Level and levels with f_46443_ set, because everything
        // below needs a full Level.
        if (!(event.getLevel() instanceof Level level) || level.f_46443_) {
            return;
        }
        BlockState placed = event.getPlacedBlock();
        // Only a placed wither skull can complete the pattern.
        if (!placed.m_60713_(Blocks.f_50312_) && !placed.m_60713_(Blocks.f_50313_)) {
            return;
        }
        // A null match means the shape is not complete around this position, so nothing is
        // summoned.
        BlockPattern.BlockPatternMatch match = getPattern().m_61184_(level, event.getPos());
        if (match == null) {
            return;
        }
        summon(level, match);
    }

    private static void summon(Level level, BlockPattern.BlockPatternMatch match) {
        // With rows "^^^", "SCS" and "~S~", index (1, 1, 0) is the middle of the second row, the
        // 'C' command block.
        BlockPos center = match.m_61229_(1, 1, 0).m_61176_();

        WitherStormEntity storm = ModEntities.WITHER_STORM.get().m_20615_(level);
        // Bailing out here, before m_245585_ runs, leaves the built shape untouched if no entity
        // could be created.
        if (storm == null) {
            return;
        }

        CarvedPumpkinBlock.m_245585_(level, match);

        // Adding 0.5 to x and z places the storm in the middle of the block, and adding 0.05 lifts
        // it just above the block's y.
        storm.m_7678_(center.m_123341_() + 0.5, center.m_123342_() + 0.05, center.m_123343_() + 0.5, 0F, 0F);
        level.m_7967_(storm);
        for (ServerPlayer player
                : level.m_45976_(ServerPlayer.class,
                storm.m_20191_().m_82400_(50D))) {
            CriteriaTriggers.f_10580_.m_68256_(player, storm);
        }
        WitherStorm.LOGGER.info("[wsritual] summoned wither storm at {}", center);
    }

    /**
     * Built on first use and then reused. '^' accepts either skull, 'S' accepts blocks in
     * BlockTags.f_13071_, 'C' accepts the mod's command block, and '~' accepts positions passing
     * m_60795_. This means both cells beside the lower 'S' must pass that check.
     */
    private static BlockPattern getPattern() {
        if (pattern == null) {
            pattern = BlockPatternBuilder.m_61243_()
                    .m_61247_("^^^", "SCS", "~S~")
                    .m_61244_('^', block -> block.m_61168_().m_60713_(Blocks.f_50312_)
                            || block.m_61168_().m_60713_(Blocks.f_50313_))
                    .m_61244_('S', block -> block.m_61168_().m_204336_(BlockTags.f_13071_))
                    .m_61244_('C', block -> block.m_61168_().m_60713_(ModBlocks.COMMAND_BLOCK.get()))
                    .m_61244_('~', block -> block.m_61168_().m_60795_())
                    .m_61249_();
        }
        return pattern;
    }

    private WitherStormRitual() {
    }
}
