// Stand-in for Minecraft's NBT compound: named values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128379_(String key, boolean v) { values.put(key, v); }
    public void m_128359_(String key, String v) { values.put(key, v); }
    public void m_128365_(String key, CompoundTag v) { values.put(key, v); }
    public void m_128362_(String key, UUID v) { values.put(key, v); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public boolean m_128403_(String key) { return values.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    /**
     * Only a stored float is read; Minecraft converts any numeric tag, so an int saved under the
     * key reads as its value there.
     */
    public float m_128457_(String key) { return values.get(key) instanceof Float f ? f : 0F; }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean b && b; }
}
