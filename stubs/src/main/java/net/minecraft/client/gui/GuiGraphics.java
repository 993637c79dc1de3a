// Stand-in for Minecraft's GUI drawing: records each fill, blit, colour, scissor and string.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> ops = new ArrayList<>();
    private final Minecraft minecraft;

    public GuiGraphics(Minecraft minecraft) { this.minecraft = minecraft; }

    public int m_280182_() { return minecraft.guiWidth(); }
    public int m_280206_() { return minecraft.guiHeight(); }

    public void m_280246_(float r, float g, float b, float a) { ops.add(String.format("color %.2f %.2f %.2f %.2f", r, g, b, a)); }

    /**
     * Records only the texture, position and size; the UV and texture-size arguments are ignored.
     */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
        ops.add("blit " + texture + " " + x + " " + y + " " + width + " " + height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { ops.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, argb)); }
    public void m_280588_(int x1, int y1, int x2, int y2) { ops.add("scissor " + x1 + " " + y1 + " " + x2 + " " + y2); }
    public void m_280618_() { ops.add("unscissor"); }

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        ops.add(String.format("string %s %d %d %06x", text.getString(), x, y, color));
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) { m_280430_(font, text, x - font.m_92852_(text) / 2, y, color); }
}
