/*
 * Builds the settings screen for the static MscmRealityConfig fields: three on/off buttons, two
 * range sliders and a Done button, stacked down the centre. Each control writes its field on every
 * click or drag, so changes apply at once. Closing the screen saves the config and then shows the
 * parent screen.
 */
package com.belriro.witherstorm.client.gui;

import com.belriro.witherstorm.client.BloomPostProcessor;
import com.belriro.witherstorm.config.MscmRealityConfig;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Client-side settings screen for {@link MscmRealityConfig}. Lists the three toggles
 * (each its own button), the music volume slider, and the flesh density slider. Every
 * change is applied immediately and persisted via {@link MscmRealityConfig#save()}
 * when the screen closes.
 */
public class MscmRealityConfigScreen extends Screen {

    private static final int WIDTH = 220;
    private static final int HEIGHT = 20;
    private static final int GAP = 26;

    private final Screen parent;

    public MscmRealityConfigScreen(Screen parent) {
        super(Component.m_237115_("mscmreality.config.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        int cx = this.f_96543_ / 2;
        // Rows start at y 44, below the title drawn at 18, and step by GAP (26), which leaves 6
        // pixels between the 20-pixel controls: 44, 70, 96, 122, 148.
        int y = 44;

        // The assignment inside the call stores the new value in the config and passes that same
        // value to BloomPostProcessor, so the two cannot disagree.
        m_142416_(toggle("mscmreality.config.bloom", MscmRealityConfig.bloom,
                value -> BloomPostProcessor.setEnabled(MscmRealityConfig.bloom = value), cx, y)); y += GAP;
        m_142416_(toggle("mscmreality.config.screen_shake", MscmRealityConfig.screenShake,
                value -> MscmRealityConfig.screenShake = value, cx, y)); y += GAP;
        m_142416_(toggle("mscmreality.config.summon_sky", MscmRealityConfig.summonSky,
                value -> MscmRealityConfig.summonSky = value, cx, y)); y += GAP;
        m_142416_(new DoubleSlider(cx - WIDTH / 2, y, WIDTH, HEIGHT, "mscmreality.config.music_volume",
                MscmRealityConfig.musicVolume, 0.0, 1.0,
                value -> MscmRealityConfig.musicVolume = value)); y += GAP;
        m_142416_(new DoubleSlider(cx - WIDTH / 2, y, WIDTH, HEIGHT, "mscmreality.config.flesh_density",
                MscmRealityConfig.fleshDensity, 0.0, 4.0,
                value -> MscmRealityConfig.fleshDensity = value));

        // The Done button sits 32 pixels above the bottom edge, whatever the rows use, and goes
        // through the same close path as any other way out.
        m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), b -> m_7379_())
                .m_252987_(cx - WIDTH / 2, this.f_96544_ - 32, WIDTH, HEIGHT).m_253136_());
    }

    private Button toggle(String labelKey, boolean initial, Consumer<Boolean> setter, int cx, int y) {
        // Flip the label synchronously on click (read the button's own current text)
        // so the change shows immediately, like a vanilla ON/OFF toggle.
        return Button.m_253074_(toggleLabel(labelKey, initial), button -> {
            // The state comes from the label the user sees, not from a stored flag, so each click
            // flips whatever is currently shown.
            boolean next = !readCurrent(button);
            setter.accept(next);
            button.m_93666_(toggleLabel(labelKey, next));
        }).m_252987_(cx - WIDTH / 2, y, WIDTH, HEIGHT).m_253136_();
    }

    private static boolean readCurrent(Button button) {
        String s = button.m_6035_().getString();
        // Returns true only when the label ends with the translated "on" text that toggleLabel
        // appended.
        return s.endsWith(Component.m_237115_("options.on").getString());
    }

    private static Component toggleLabel(String labelKey, boolean on) {
        return Component.m_237115_(labelKey).m_130946_(": ")
                .m_7220_(Component.m_237115_(on ? "options.on" : "options.off"));
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 18, 0xFFFFFF);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // Saving happens here, not in the controls, so every change made on the screen is written
        // once, when it closes.
        MscmRealityConfig.save();
        if (this.f_96541_ != null) this.f_96541_.m_91152_(this.parent);
    }

    /** A slider mapping [0,1] onto an arbitrary [min,max] range, applied live. */
    private final class DoubleSlider extends AbstractSliderButton {
        private final String label;
        private final double min;
        private final double max;
        private final DoubleConsumer setter;

        private DoubleSlider(int x, int y, int width, int height, String label, double value,
                             double min, double max, DoubleConsumer setter) {
            // Converts the start value to the slider's 0..1 position, which needs max > min. For
            // example, fleshDensity 1.0 in [0, 4] starts at 0.25.
            super(x, y, width, height, Component.m_237119_(), (value - min) / (max - min));
            this.label = label;
            this.min = min;
            this.max = max;
            this.setter = setter;
            // The superclass was given an empty message, so the label with its value is built
            // here.
            m_5695_();
        }

        @Override
        protected void m_5695_() {
            // Maps the position back into the range for display. A position of 0.25 in [0, 4]
            // shows as "1.00".
            m_93666_(Component.m_237115_(label).m_130946_(": ")
                    .m_130946_(String.format("%.2f", min + this.f_93577_ * (max - min))));
        }

        @Override
        protected void m_5697_() {
            // Applies the mapped value on each change, so the field tracks the slider while it is
            // dragged.
            setter.accept(min + this.f_93577_ * (max - min));
        }
    }
}
