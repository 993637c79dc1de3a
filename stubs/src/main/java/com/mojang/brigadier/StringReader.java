// Stand-in for brigadier's reader over one argument word.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String word;

    public StringReader(String word) { this.word = word; }

    /**
     * Returns the whole word on every call and advances no cursor, unlike brigadier.
     */
    public String readUnquotedString() { return word; }

    public double readDouble() throws CommandSyntaxException {
        try {
            return Double.parseDouble(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException(new LiteralMessage("Invalid double '" + word + "'"));
        }
    }
}
