package com.spire.pdf.packages;

/**
 * The page size, in pixels, that a document hands its canvases as a service.
 */
public class SizeSettings {
    public int width;
    public int height;

    public SizeSettings(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
