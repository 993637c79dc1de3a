// Stand-in for brigadier's dispatcher: walks the words of a command line down the tree, literals before arguments, and runs the command.
package com.mojang.brigadier;

import java.util.*;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Words split on runs of spaces, and each argument parses from a single word; brigadier
        // reads one line, so double spaces fail there and arguments may span spaces.
        for (String word : input.trim().split(" +")) {
            CommandNode<S> next = null;
            CommandSyntaxException error = null;
            List<CommandNode<S>> children = node.getChildren().stream().filter(c -> c.canUse(source)).sorted(Comparator.comparing(c -> !c.isLiteral())).toList();
            for (CommandNode<S> child : children) {
                if (child.isLiteral()) {
                    if (child.getName().equals(word)) { next = child; break; }
                    continue;
                }
                try {
                    arguments.put(child.getName(), child.parse(word));
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException(new LiteralMessage("Unknown or incomplete command"));
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException(new LiteralMessage("Unknown or incomplete command"));
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
