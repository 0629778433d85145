package com.spire.pdf.packages;

/**
 * A render target that glyph outlines are filled into: a grey-level bitmap, one byte of coverage
 * a pixel, rows of {@code pitch} bytes from the top.
 */
public class RasterRenderTarget implements RenderTarget, NodeValue {
    public final int width;
    public final int height;
    public final int pitch;
    public final byte[] buffer;

    public RasterRenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
        this.pitch = width;
        this.buffer = new byte[width * height];
    }
}
