// Stand-in for brigadier's literal node.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;
import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) { super(literal, null, command, requirement); }
}
