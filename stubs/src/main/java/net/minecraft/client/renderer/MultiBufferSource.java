// Stand-in for Minecraft's buffer source: a recording buffer per render type.
package net.minecraft.client.renderer;

import java.util.*;
import com.mojang.blaze3d.vertex.*;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new BufferBuilder()); }
    }
}
