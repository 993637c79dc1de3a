// Stand-in for Minecraft's entity argument.
package net.minecraft.commands.arguments;

import java.util.*;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
    public static EntityArgument m_91460_() { return new EntityArgument(); }

    public static Collection<? extends Entity> m_91461_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Collection<? extends Entity> found = context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
        if (found.isEmpty()) throw new CommandSyntaxException(new LiteralMessage("No entity was found"));
        return found;
    }

    public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        String word = reader.readUnquotedString();
        // Only a bare @e, @a, @p, @s or a UUID parses; Minecraft also takes @r, bracketed selector
        // options and player names.
        if (!word.matches("@[eaps]")) {
            try {
                UUID.fromString(word);
            } catch (IllegalArgumentException e) {
                throw new CommandSyntaxException(new LiteralMessage("Invalid name or UUID"));
            }
        }
        return new EntitySelector(word);
    }
}
