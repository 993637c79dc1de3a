// Stand-in for Blaze3D's buffer: records each vertex (x y z, r g b a, u v, overlay u v, light u v, normal x y z).
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public final List<float[]> vertices = new ArrayList<>();
    private final float[] current = new float[16];

    private VertexConsumer set(int at, float... values) {
        System.arraycopy(values, 0, current, at, values.length);
        return this;
    }

    public VertexConsumer m_5483_(double x, double y, double z) { return set(0, (float) x, (float) y, (float) z); }
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return set(3, r, g, b, a); }
    public VertexConsumer m_7421_(float u, float v) { return set(7, u, v); }
    public VertexConsumer m_7122_(int u, int v) { return set(9, u, v); }
    public VertexConsumer m_7120_(int u, int v) { return set(11, u, v); }
    public VertexConsumer m_5601_(float x, float y, float z) { return set(13, x, y, z); }
    public void m_5752_() { vertices.add(current.clone()); }
}
