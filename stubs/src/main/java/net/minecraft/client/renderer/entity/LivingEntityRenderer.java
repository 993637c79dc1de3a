// Stand-in for Minecraft's living entity renderer: turns, death flip, scale hook, model, then each layer.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    public M m_7200_() { return model; }

    protected float m_6441_(T entity) { return 90F; }

    protected void m_7546_(T entity, PoseStack pose, float partialTick) { }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        float age = entity.f_19797_ + partialTick;
        // Turns by the passed yaw, where Minecraft turns by the entity's lerped body rotation.
        pose.m_252781_(Axis.f_252436_.m_252977_(180F - yaw));
        if (entity.f_20919_ > 0) {
            float flip = Math.min(1F, (float) Math.sqrt((entity.f_20919_ + partialTick - 1F) / 20F * 1.6F));
            pose.m_252781_(Axis.f_252403_.m_252977_(flip * m_6441_(entity)));
        }
        pose.m_85841_(-1F, -1F, 1F);
        m_7546_(entity, pose, partialTick);
        pose.m_252880_(0F, -1.501F, 0F);
        // Limb swing, head yaw and pitch are always zero for the model and each layer; Minecraft
        // passes the entity's values.
        model.m_6973_(entity, 0F, 0F, age, 0F, 0F);
        int overlay = OverlayTexture.pack(0, entity.f_20916_ > 0 || entity.f_20919_ > 0 ? 3 : 10);
        model.m_7695_(pose, buffers.m_6299_(model.renderType(m_5478_(entity))), light, overlay, 1F, 1F, 1F, 1F);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffers, light, entity, 0F, 0F, partialTick, age, 0F, 0F);
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }
}
