// Stand-in for Minecraft's narratable element.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
