// Stand-in for Blaze3D's framebuffer: its size, and which one is bound for writing (null: the window's).
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public int f_83915_;
    public int f_83916_;
    public static RenderTarget bound;

    public RenderTarget(int width, int height) { resize(width, height); }

    /**
     * setViewport is ignored, unlike in Blaze3D.
     */
    public void m_83947_(boolean setViewport) { bound = this; }

    public void resize(int width, int height) { f_83915_ = width; f_83916_ = height; }
}
