// Stand-in for Minecraft's font: six pixels a character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public final int lineHeight = 9;

    /**
     * Minecraft measures each glyph instead.
     */
    public int m_92852_(FormattedText text) { return text.getString().length() * 6; }
}
