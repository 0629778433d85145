package com.spire.pdf.packages;

/**
 * A paint prepared for one fill: it paints the pixels of a region of the device on request,
 * and frees its buffers once the fill is done.
 */
public interface PaintSource {
    /** The paint's pixels over the given device region. */
    KeyParams paintRegion(int x, int y, int width, int height);

    void release();
}
