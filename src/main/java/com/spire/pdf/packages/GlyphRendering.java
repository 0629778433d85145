package com.spire.pdf.packages;

/**
 * A glyph as a bitmap renderer draws it: its metrics, and for a bitmap font its 1-bit image
 * (rows of {@link #bytesPerRow} bytes, most significant bit first), the image's size and how
 * far its top stands above the baseline. A glyph with no image (an outline glyph) gives null
 * for its bitmap; one with paint mode or visibility 0 is not drawn, but still advances the pen.
 */
public class GlyphRendering {
    public int bearingY;
    public int bitmapWidth;
    public int bytesPerRow;
    protected int bitmapHeight;
    protected byte[] bitmap;
    protected ElementLayout layout;
    protected int visibility = 1;
    protected int paintMode = 1;

    protected GlyphRendering() {
    }

    /** The glyph's metrics: its advance and where its image starts. */
    public ElementLayout getLayout() {
        return this.layout;
    }

    public byte[] getBitmap() {
        return this.bitmap;
    }

    public int getBitmapHeight() {
        return this.bitmapHeight;
    }

    public int getVisibility() {
        return this.visibility;
    }

    public int getPaintMode() {
        return this.paintMode;
    }
}
