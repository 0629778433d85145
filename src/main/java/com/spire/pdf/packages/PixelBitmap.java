package com.spire.pdf.packages;

/**
 * The ARGB pixels of a region of a device: the region, and one packed pixel a point,
 * row after row across its width.
 */
public class PixelBitmap {
    private final Rectangle bounds;
    private final int[] pixels;

    public PixelBitmap(Rectangle bounds, int[] pixels) {
        this.bounds = bounds;
        this.pixels = pixels;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public int[] getPixels() {
        return pixels;
    }
}
