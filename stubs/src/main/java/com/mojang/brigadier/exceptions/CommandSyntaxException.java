// Stand-in for brigadier's syntax error.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier keeps stack traces; this stub doesn't.
     */
    public CommandSyntaxException(Message message) { super(message.getString(), null, false, false); }
}
