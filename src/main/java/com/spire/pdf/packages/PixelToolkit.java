package com.spire.pdf.packages;

/**
 * What a bitmap's pixel readers and writers draw on: the blitter that moves rows of pixels, the
 * quality level a reader is picked by (0 reads pixels as they are, any other converts them) and
 * the transform the pixels are copied through. Each bitmap keeps its own.
 */
public class PixelToolkit {
    private final PixelBlitter blitter = new PixelBlitter();
    private int level;
    private Object transform = new ProxyCopyPixelInfo();

    public PixelToolkit getToolkit() {
        return this;
    }

    public PixelToolkit getServices() {
        return this;
    }

    public PixelToolkit getOptions() {
        return this;
    }

    public PixelToolkit getPreferences() {
        return this;
    }

    public PixelToolkit getSettings() {
        return this;
    }

    public PixelBlitter getBlockTransform() {
        return this.blitter;
    }

    public PixelBlitter getBlitter() {
        return this.blitter;
    }

    public int getLevel() {
        return this.level;
    }

    public Object getTransform() {
        return this.transform;
    }
}
