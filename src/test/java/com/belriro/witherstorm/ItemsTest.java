/*
 * Exercises the elixir item and the two explosive blocks on a TestGame's server level, acting as
 * the server-side player mirror. elixir puts a fresh stack in that player's main hand, so stack
 * and player stay linked through use and interact calls. prime sets an explosive block, lights it
 * either in an explosion or by fire, removes the block and returns the PrimedExplosive at that
 * spot. The tests then tick the game and read the level's recorded explosions and sounds in order.
 */
package com.belriro.witherstorm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belriro.witherstorm.entity.PrimedExplosive;
import com.belriro.witherstorm.entity.WitherStormEntity;
import com.belriro.witherstorm.registry.ModBlocks;
import com.belriro.witherstorm.registry.ModEntities;
import com.belriro.witherstorm.registry.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class ItemsTest {
    private final TestGame game = new TestGame();
    private final ServerPlayer player = game.mc.f_91074_.mirror;

    private ItemStack elixir() {
        ItemStack stack = new ItemStack(ModItems.ELIXIR.get());
        // Held as well as returned, so consuming it on use shows both here and through the player.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    @Test
    void theElixirKillsTheStormItIsUsedOn() {
        WitherStormEntity storm = game.storm(0.5, 64, 30, true);
        ItemStack stack = elixir();
        // Using it directly on a storm succeeds, kills the storm and empties the one-item stack;
        // after 60 ticks the storm must be removed.
        assertEquals(InteractionResult.SUCCESS, stack.interactLivingEntity(player, storm, InteractionHand.MAIN_HAND));
        assertTrue(storm.m_21224_() && stack.isEmpty());
        game.tick(60);
        assertTrue(storm.m_213877_());
    }

    @Test
    void theElixirInTheAirKillsTheFirstStormAheadOnly() {
        WitherStormEntity behind = game.storm(0.5, 64, -9, true);
        ItemStack stack = elixir();
        // With only the storm at z -9 present, a use hits nothing and keeps the stack.
        stack.use(game.level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, stack.getCount());
        WitherStormEntity ahead = game.storm(0.5, 64, 8, true);
        // The client-side use and interact, through f_91073_ and f_91074_, neither consume the
        // stack nor hit the storm: interact returns PASS.
        stack.use(game.mc.f_91073_, game.mc.f_91074_, InteractionHand.MAIN_HAND);
        assertEquals(InteractionResult.PASS, stack.interactLivingEntity(game.mc.f_91074_, ahead, InteractionHand.MAIN_HAND));
        assertEquals(1, stack.getCount());
        // The server-side use hits the first storm ahead, at z 8, and empties the stack; the one
        // at z -9 lives.
        stack.use(game.level, player, InteractionHand.MAIN_HAND);
        assertTrue(ahead.m_21224_() && stack.isEmpty());
        assertFalse(behind.m_21224_());
    }

    private PrimedExplosive prime(BlockPos pos, Block block, boolean inExplosion) {
        game.level.setBlock(pos, block.m_49966_());
        // Either path spawns a primed entity; removing the block afterwards leaves it as the only
        // trace, found by its block position.
        if (inExplosion) block.m_7592_(game.level, pos, new Explosion(game.level, null, 0, 0, 0, 4F, null));
        else block.onCaughtFire(block.m_49966_(), game.level, pos, null, player);
        game.level.m_7471_(pos, false);
        return game.level.getEntities().stream().filter(PrimedExplosive.class::isInstance).map(PrimedExplosive.class::cast)
                .filter(e -> e.m_20183_().equals(pos)).findFirst().orElseThrow();
    }

    @Test
    void explosivesPrimeTheirOwnEntityAndExplode() {
        PrimedExplosive formid = prime(new BlockPos(2, 64, 2), ModBlocks.FORMID_BOMB.get(), false);
        PrimedExplosive tnt = prime(new BlockPos(200, 64, 0), ModBlocks.SUPER_TNT.get(), false);
        assertEquals(List.of(ModEntities.PRIMED_FORMID_BOMB.get(), ModEntities.PRIMED_SUPER_TNT.get()), List.of(formid.m_6095_(), tnt.m_6095_()));
        // Centred on its block (2 → 2.5), and m_32100_ is 80, which matches the tick on which both
        // explode below.
        assertEquals(List.of(2.5, 2.5, 80), List.of(formid.m_20185_(), formid.m_20189_(), formid.m_32100_()));
        // Both blocks use the super_tnt fuse sound, played once each.
        assertEquals(2, game.level.sounds.stream().filter(s -> s.sound().getLocation().m_135815_().equals("entity.super_tnt.fuse")).count());
        game.tick(79);
        assertTrue(game.level.explosions.isEmpty());
        game.tick(1);
        // Nothing at 79 ticks; on the 80th both go off in priming order, the formid bomb at radius
        // 16 and super TNT at 8, each with its primed entity as source.
        assertEquals(List.of(16F, 8F), game.level.explosions.stream().map(e -> e.radius).toList());
        assertEquals(List.of(formid, tnt), game.level.explosions.stream().map(e -> e.source).toList());
        // The player who lit it by fire is carried into the formid bomb's explosion.
        assertSame(player, game.level.explosions.get(0).m_252906_());
        // Index 2 follows the two fuse sounds, so the first blast plays the loud explosion sound.
        assertEquals("entity.formid_bomb.explosion", game.level.sounds.get(2).sound().getLocation().m_135815_());

        // The player moves 300 blocks away along z before the next blast.
        player.m_6034_(0, 64, 300);
        PrimedExplosive far = prime(new BlockPos(0, 64, 0), ModBlocks.FORMID_BOMB.get(), true);
        // Primed by another explosion, the fuse falls in 10 to 29 ticks instead of 80.
        assertTrue(far.m_32100_() >= 10 && far.m_32100_() <= 29);
        game.tick(far.m_32100_());
        // Ticking exactly that fuse sets it off, and with the player far away the latest sound is
        // the quiet variant.
        assertEquals("entity.formid_bomb.explosion_quiet", game.level.sounds.get(game.level.sounds.size() - 1).sound().getLocation().m_135815_());
    }
}
