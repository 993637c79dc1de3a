// Stand-in for Minecraft's key binding: presses queue clicks.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }

    public String getName() { return name; }
    public int getKey() { return key; }
    public String getCategory() { return category; }
    public void click() { clickCount++; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
