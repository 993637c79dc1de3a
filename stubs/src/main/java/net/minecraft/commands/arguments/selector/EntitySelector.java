// Stand-in for Minecraft's entity selector: @e, @a, @p, @s or an entity's UUID.
package net.minecraft.commands.arguments.selector;

import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public record EntitySelector(String selector) {
    public List<? extends Entity> findEntities(CommandSourceStack source) {
        List<Entity> all = source.m_81372_().getEntities();
        Vec3 at = source.getPosition();
        return switch (selector) {
            case "@e" -> all;
            case "@a" -> all.stream().filter(Player.class::isInstance).toList();
            case "@p" -> all.stream().filter(Player.class::isInstance).min(Comparator.comparingDouble(e -> e.m_20182_().m_82557_(at))).stream().toList();
            case "@s" -> source.getEntity() == null ? List.of() : List.of(source.getEntity());
            // Anything else is read as a UUID; Minecraft's selectors also take player names and
            // bracketed arguments.
            default -> all.stream().filter(e -> e.m_20148_().equals(UUID.fromString(selector))).toList();
        };
    }
}
