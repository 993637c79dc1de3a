// Stand-in for Minecraft's summoned-entity criterion: each trigger is recorded.
package net.minecraft.advancements.critereon;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class SummonedEntityTrigger {
    public final List<Entity[]> triggered = new ArrayList<>();

    /**
     * It only records and awards nothing.
     */
    public void m_68256_(ServerPlayer player, Entity entity) { triggered.add(new Entity[] {player, entity}); }
}
