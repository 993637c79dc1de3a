// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    /**
     * An empty stack gives null here, while Minecraft's stack gives the air item instead.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return !isEmpty() && item == other; }
    public void m_41774_(int amount) { count -= amount; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return item.m_7203_(level, player, hand); }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) { return item.m_6880_(this, player, target, hand); }
}
