/*
 * Runs the storm mod through TestGame: each test lays blocks with fill or ritual, adds a storm
 * directly or by completing the summoning shape, advances ticks, and then checks entities, sounds,
 * phase, spawn progress, health, boss bars or saved tags. Sound and entity counts are running
 * totals for the whole test, not for the last tick.
 */
package com.belriro.witherstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belriro.witherstorm.entity.PulledBlock;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModBlocks;
import com.belriro.witherstorm.registry.ModEntities;
import com.belriro.witherstorm.registry.ModItems;
import java.util.List;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class StormTest {
    /**
     * JUnit makes a new StormTest for each test method, so each test has its own TestGame.
     */
    private final TestGame game = new TestGame();
    private final ServerPlayer player = game.mc.f_91074_.mirror;

    /**
     * Counts every sound the level has recorded since the game started whose location's m_135815_
     * equals path.
     */
    private long sounds(String path) { return game.level.sounds.stream().filter(s -> s.sound().getLocation().m_135815_().equals(path)).count(); }

    private <T extends Entity> List<T> all(Class<T> type) { return game.level.getEntities().stream().filter(type::isInstance).map(type::cast).toList(); }

    /**
     * Uses setBlock alone, so no placement event fires; radius 7 fills a cube of 15 * 15 * 15 =
     * 3375 blocks.
     */
    private void fill(BlockPos centre, int radius, Block block) {
        for (int x = -radius; x <= radius; x++)
            for (int y = -radius; y <= radius; y++)
                for (int z = -radius; z <= radius; z++) game.level.setBlock(centre.m_7918_(x, y, z), block.m_49966_());
    }

    /**
     * Centre block, soul sand on both sides, soul soil below with the corner block beside it, and
     * three f_50312_ blocks along the top.
     */
    private void ritual(BlockPos c, Block centre, Block corner, boolean placeSkulls) {
        game.level.setBlock(c, centre.m_49966_());
        for (int x : new int[] {-1, 1}) game.level.setBlock(c.m_7918_(x, 0, 0), Blocks.SOUL_SAND.m_49966_());
        game.level.setBlock(c.m_7918_(0, -1, 0), Blocks.SOUL_SOIL.m_49966_());
        game.level.setBlock(c.m_7918_(1, -1, 0), corner.m_49966_());
        for (int x = -1; x <= 1; x++) {
            // Only this branch posts a Forge EntityPlaceEvent, through game.place.
            if (placeSkulls) game.place(c.m_7918_(x, 1, 0), Blocks.f_50312_.m_49966_());
            else game.level.setBlock(c.m_7918_(x, 1, 0), Blocks.f_50312_.m_49966_());
        }
    }

    @Test
    void theLastWitherSkullOfTheShapeSummonsAStorm() {
        BlockPos c = new BlockPos(3, 64, 5);
        // The top blocks go in from x -1 to 1, so only the third placement completes the shape.
        ritual(c, ModBlocks.COMMAND_BLOCK.get(), Blocks.f_50016_, true);
        List<WitherStormEntity> storms = all(WitherStormEntity.class);
        assertEquals(1, storms.size());
        // x and z are c's plus 0.5, and y is 0.05 above c.
        assertEquals("(3.50, 64.05, 5.50)", storms.get(0).m_20182_().toString());
        for (int x = -1; x <= 1; x++) for (int y = -1; y <= 1; y++) assertTrue(game.level.m_8055_(c.m_7918_(x, y, 0)).m_60795_());
        // The trigger list sits in a static field and keeps entries from earlier tests, so only
        // its last pair is checked.
        List<Entity[]> triggered = CriteriaTriggers.f_10580_.triggered;
        assertEquals(List.of(player, storms.get(0)), List.of(triggered.get(triggered.size() - 1)));
    }

    @Test
    void aWrongShapeOrAnotherBlockSummonsNothing() {
        // Soul sand in place of the command block.
        ritual(new BlockPos(20, 64, 0), Blocks.SOUL_SAND, Blocks.f_50016_, true);
        // Stone in place of f_50016_.
        ritual(new BlockPos(40, 64, 0), ModBlocks.COMMAND_BLOCK.get(), Blocks.STONE, true);
        // The whole shape, but no placement event.
        ritual(new BlockPos(60, 64, 0), ModBlocks.COMMAND_BLOCK.get(), Blocks.f_50016_, false);
        // An event for the soul soil under that finished shape still summons nothing.
        game.place(new BlockPos(60, 63, 0), Blocks.SOUL_SOIL.m_49966_());
        assertTrue(all(WitherStormEntity.class).isEmpty());
    }

    @Test
    void aFreshStormEruptsOnceWhilePullingBlocks() {
        BlockPos c = new BlockPos(0, 100, 0);
        fill(c, 7, Blocks.STONE);
        // A fresh storm inside stone 15 blocks wide; the first tick resets its 0.3 phase to 0.
        WitherStormEntity storm = game.storm(0.5, 100.05, 0.5, false);
        storm.setPhase(0.3F);
        game.tick(1);
        assertEquals(0F, storm.getPhase());
        assertEquals(List.of(1L, 1L), List.of(sounds("entity.wither_storm.reactivates"), sounds("entity.generic.explode")));
        // Progress grows 0.005 a tick, so the next 99 ticks bring it to 0.5.
        assertEquals(0.005F, storm.getSpawnProgress());
        game.tick(99);
        // The storm rose 2 blocks in 100 ticks, 0.02 a tick.
        assertEquals(102.05, storm.m_20186_(), 1e-3);
        assertEquals(List.of(0.5F, 0F), List.of(storm.getSpawnProgress(), storm.getPhase()));
        game.tick(100);
        // At 200 ticks, twice the number that reached 0.5, progress reads -1.
        assertEquals(-1F, storm.getSpawnProgress());
        // 70 of the 3375 blocks are gone, so countStone finds 3305.
        assertEquals(70, 15 * 15 * 15 - countStone(c));
        assertEquals(12, sounds("entity.wither_storm.thump"));
        assertEquals(1, sounds("entity.wither_storm.roar"));

        CompoundTag saved = new CompoundTag();
        storm.saveWithoutId(saved);
        WitherStormEntity reloaded = ModEntities.WITHER_STORM.get().m_20615_(game.level);
        reloaded.load(saved);
        game.level.m_7967_(reloaded);
        game.tick(5);
        // The reloaded storm doesn't awaken again: reactivates still totals 1, from the first
        // storm.
        assertFalse(reloaded.isAwakening());
        assertEquals(1, sounds("entity.wither_storm.reactivates"));
    }

    /**
     * Counts any block failing m_60795_, not only stone, in the cube that fill(c, 7, ...) covered.
     */
    private long countStone(BlockPos c) {
        long n = 0;
        for (int x = -7; x <= 7; x++) for (int y = -7; y <= 7; y++) for (int z = -7; z <= 7; z++) if (!game.level.m_8055_(c.m_7918_(x, y, z)).m_60795_()) n++;
        return n;
    }

    @Test
    void suctionSkipsAirFluidsBlockEntitiesAndUnbreakableBlocks() {
        BlockPos c = new BlockPos(0, 100, 0);
        // At (500, 64, 500) the player leaves the storm with no target, as
        // withNoTargetTheStormWanders checks.
        player.m_6034_(500, 64, 500);
        // Water fills a cube 19 wide; then bedrock centred one below c and command blocks centred
        // two above c overwrite parts of it.
        fill(c, 9, Blocks.WATER);
        fill(c.m_7918_(0, -1, 0), 2, Blocks.BEDROCK);
        fill(c.m_7918_(0, 2, 0), 1, ModBlocks.COMMAND_BLOCK.get());
        game.storm(0.5, 100, 0.5, true);
        game.tick(100);
        assertTrue(all(PulledBlock.class).isEmpty());
    }

    @Test
    void pulledBlocksRiseFlyInAndFeedTheStorm() {
        player.m_6034_(500, 64, 500);
        BlockPos c = new BlockPos(0, 100, 0);
        fill(c, 6, Blocks.STONE);
        WitherStormEntity storm = game.storm(0.5, 100, 0.5, true);
        storm.setPhase(0.045F);
        game.tick(5);
        // It holds stone, and the spot at its position is now empty by m_60795_.
        PulledBlock pulled = all(PulledBlock.class).get(0);
        BlockPos anchor = pulled.m_20183_();
        assertTrue(pulled.getBlockState().m_60713_(Blocks.STONE) && game.level.m_8055_(anchor).m_60795_());
        CompoundTag saved = new CompoundTag();
        pulled.saveWithoutId(saved);
        double y = pulled.m_20186_();
        game.tick(21);
        // It rises 0.16 a tick, so 21 ticks add 3.36.
        assertEquals(y + 21 * 0.16, pulled.m_20186_(), 1e-6);
        for (int i = 0; i < 200 && !pulled.m_213877_(); i++) game.tick(1);
        // Feeding raised phase from 0.045 to at least 0.055.
        assertTrue(storm.getPhase() >= 0.055F - 1e-6);
        assertEquals(1, sounds("entity.wither_storm.bite"));
        storm.setPhase(0.495F);
        game.tick(80);
        // From 0.495, 80 ticks of feeding end at exactly 0.5.
        assertEquals(0.5F, storm.getPhase());

        PulledBlock reloaded = ModEntities.PULLED_BLOCK.get().m_20615_(game.level);
        reloaded.load(saved);
        game.level.m_7967_(reloaded);
        game.tick(1);
        // The early save, reloaded, keeps flying while its storm lives and is gone one tick after
        // the storm is removed.
        assertFalse(reloaded.m_213877_());
        storm.m_146870_();
        game.tick(1);
        assertTrue(reloaded.m_213877_());
    }

    @Test
    void aPulledBlockThatNeverArrivesVanishesAfter240Ticks() {
        player.m_6034_(-500, 64, 0);
        game.level.setBlock(new BlockPos(0, 64, 0), Blocks.STONE.m_49966_());
        WitherStormEntity storm = game.storm(500.5, 64, 0.5, true);
        // Made by hand 500 blocks from its storm, so it never arrives.
        PulledBlock pulled = new PulledBlock(ModEntities.PULLED_BLOCK.get(), game.level, new BlockPos(0, 64, 0), Blocks.STONE.m_49966_(), storm);
        game.level.m_7967_(pulled);
        game.tick(240);
        assertFalse(pulled.m_213877_());
        game.tick(1);
        assertTrue(pulled.m_213877_());
    }

    @Test
    void theStormHuntsItsTargetAndFiresOnlyInSight() {
        player.m_6034_(0.5, 100, 12.5);
        WitherStormEntity storm = game.storm(0.5, 100, 0.5, true);
        game.tick(61);
        assertEquals(player, storm.m_5448_());
        assertEquals(3, all(WitherSkull.class).size());
        // In 61 ticks the storm took the player as its target, fired three skulls and closed more
        // than 1 block along z.
        assertTrue(storm.m_20189_() > 1.5 && storm.m_20186_() > 100);

        for (WitherSkull skull : all(WitherSkull.class)) skull.m_146870_();
        player.m_6034_(100.5, 100, 12.5);
        // Bedrock over z 3 to 9, with x and y 97 to 103, lies between the storm at z 0.5 and the
        // player at z 12.5.
        fill(new BlockPos(100, 100, 6), 3, Blocks.BEDROCK);
        storm.m_6034_(100.5, 100, 0.5);
        game.tick(10);
        assertTrue(all(WitherSkull.class).isEmpty());
    }

    @Test
    void withNoTargetTheStormWanders() {
        player.m_6034_(500, 64, 500);
        WitherStormEntity storm = game.storm(0.5, 100, 0.5, true);
        game.tick(10);
        assertEquals(null, storm.m_5448_());
        assertTrue(storm.m_20182_().m_165925_() > 4);
    }

    @Test
    void onlyTheCommandBlockSwordHurtsAndDeathRunsItsCourse() {
        WitherStormEntity storm = game.storm(0.5, 80, 0.5, true);
        game.tick(1);
        assertTrue(player.bossEvents.stream().anyMatch(e -> e.m_18861_().getString().equals("Wither Storm")));
        // Before the player holds the sword, a hit of 50 is refused and health stays at 1000.
        assertFalse(storm.m_6469_(game.level.m_269111_().m_269075_(player), 50));
        assertEquals(1000F, storm.m_21223_());
        assertEquals(1, sounds("entity.wither_storm.command_block_hit"));
        assertTrue(storm.m_6469_(game.level.m_269111_().genericKill(), 100));
        assertFalse(storm.m_6469_(game.level.m_269111_().generic(), 100));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMMAND_BLOCK_SWORD.get()));
        assertTrue(storm.m_6469_(game.level.m_269111_().m_269075_(player), 1));
        assertEquals(List.of(3, 650F), List.of(storm.getDestroyStage(), storm.m_21223_()));
        game.tick(1);
        // The boss bar shows 650 / 1000 = 0.65.
        assertEquals(0.65F, player.bossEvents.iterator().next().m_142717_(), 1e-6);
        for (int hit = 0; hit < 3; hit++) storm.m_6469_(game.level.m_269111_().m_269075_(player), 1);
        // Three more sword hits take the stage to 9.
        assertEquals(9, storm.getDestroyStage());
        assertTrue(storm.m_21224_());
        assertEquals(1, sounds("entity.wither_storm.roar"));

        game.tick(39);
        assertEquals(0, sounds("entity.generic.explode"));
        game.tick(1);
        // The explosion comes on the 40th tick after death, 39 + 1.
        assertEquals(1, sounds("entity.generic.explode"));
        assertEquals(8, game.level.particles.size());
        game.tick(19);
        assertFalse(storm.m_213877_());
        game.tick(1);
        // Removal comes on the 60th tick after death, 40 + 19 + 1, and takes the boss bar with it.
        assertTrue(storm.m_213877_() && player.bossEvents.isEmpty());
    }

    @Test
    void phaseDestroyStageAndEruptionRoundTrip() {
        WitherStormEntity storm = game.storm(0.5, 80, 0.5, true);
        storm.setPhase(0.3F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COMMAND_BLOCK_SWORD.get()));
        storm.m_6469_(game.level.m_269111_().m_269075_(player), 1);
        CompoundTag saved = new CompoundTag();
        storm.saveWithoutId(saved);
        WitherStormEntity reloaded = ModEntities.WITHER_STORM.get().m_20615_(game.level);
        reloaded.load(saved);
        // AwakenPlayed is true because TestGame.storm loaded the storm with erupted set to true.
        assertEquals(List.of(0.3F, 3, true), List.of(reloaded.getPhase(), reloaded.getDestroyStage(), saved.m_128471_("AwakenPlayed")));
    }
}
