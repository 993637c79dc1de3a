// Stand-in for brigadier's bounded double argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private final double minimum;
    private final double maximum;

    private DoubleArgumentType(double minimum, double maximum) { this.minimum = minimum; this.maximum = maximum; }

    public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }

    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }

    public Double parse(StringReader reader) throws CommandSyntaxException {
        double value = reader.readDouble();
        if (value < minimum) throw new CommandSyntaxException(new LiteralMessage("Double must not be less than " + minimum + ", found " + value));
        if (value > maximum) throw new CommandSyntaxException(new LiteralMessage("Double must not be more than " + maximum + ", found " + value));
        return value;
    }
}
