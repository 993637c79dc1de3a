/*
 * Kills a living WitherStormEntity when the item is used on it directly or used in the air with a
 * storm in a box ahead of the player, then removes one item. Both paths call destroyWithElixir
 * with a source built from the player. When the level's f_46443_ flag is set, the entity path
 * defers to the superclass and the air path does nothing.
 */
package com.belriro.witherstorm.item;

import com.belriro.witherstorm.entity.WitherStormEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Single-use storm killer - used on a storm directly, or on a living storm a few blocks ahead of the player. */
public class ElixirItem extends Item {

    public ElixirItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        Level level = player.m_9236_();
        // Three cases fall back to the superclass unchanged: f_46443_ set, a target that is not a
        // WitherStormEntity, or a storm whose m_6084_() is false.
        if (level.f_46443_ || !(target instanceof WitherStormEntity storm) || !storm.m_6084_()) {
            return super.m_6880_(stack, player, target, hand);
        }
        storm.destroyWithElixir(level.m_269111_().m_269075_(player));
        // The stack shrinks only after destroyWithElixir returns.
        stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            // Forgiving box shifted ahead along the look direction instead of a real projectile.
            Vec3 look = player.m_20252_(1F);
            AABB box = player.m_20191_().m_82400_(5D).m_82383_(look.m_82490_(4D));
            // Only the first storm with m_6084_() true and m_21224_() false is destroyed; break
            // keeps one use from consuming more than one item when storms overlap the box.
            for (WitherStormEntity storm : level.m_45976_(WitherStormEntity.class, box)) {
                if (storm.m_6084_() && !storm.m_21224_()) {
                    storm.destroyWithElixir(level.m_269111_().m_269075_(player));
                    player.m_21120_(hand).m_41774_(1);
                    break;
                }
            }
        }
        // Every path wraps the current held stack the same way, including misses and calls where
        // f_46443_ is set.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
