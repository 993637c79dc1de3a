// Stand-in for Minecraft's formatted text.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
