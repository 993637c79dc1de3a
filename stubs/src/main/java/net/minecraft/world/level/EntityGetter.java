// Stand-in for Minecraft's entity lookups.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> getEntities();

    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return getEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box)).toList();
    }

    default List<Player> players() {
        return getEntities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    default Player m_45930_(Entity from, double maxDistance) {
        return players().stream().filter(p -> maxDistance < 0 || p.m_20280_(from) < maxDistance * maxDistance)
                .min(Comparator.comparingDouble(p -> p.m_20280_(from))).orElse(null);
    }
}
