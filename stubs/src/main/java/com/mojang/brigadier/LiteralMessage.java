// Stand-in for brigadier's plain message.
package com.mojang.brigadier;

public record LiteralMessage(String getString) implements Message {
}
