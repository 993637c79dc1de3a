// Stand-in for Minecraft's key binding: presses queue clicks.
package net.minecraft.client;

public class KeyMapping {
    private final int key;
    private int clickCount;

    /**
     * Name and category aren't kept, unlike Minecraft.
     */
    public KeyMapping(String name, int key, String category) { this.key = key; }

    public int getKey() { return key; }
    public void click() { clickCount++; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
