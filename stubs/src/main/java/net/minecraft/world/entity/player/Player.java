// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    @Override
    public Component m_5446_() { return Component.m_237113_(name); }

    /**
     * This stub always gives 1.62, while Minecraft's eye height changes with the player's pose.
     */
    @Override
    public float getEyeHeight() { return 1.62F; }

    public void m_5661_(Component message, boolean actionBar) { }
}
