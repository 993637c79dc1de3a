// Stand-in for Minecraft's mutable component: literal text or a translation key, then its siblings.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }

    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : Language.get(key));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    /**
     * Gives the plain text here; Minecraft's toString dumps the component's structure.
     */
    public String toString() { return getString(); }
}
