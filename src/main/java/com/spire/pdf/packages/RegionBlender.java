package com.spire.pdf.packages;

/**
 * Draws a region of one image into another, through a transform or a scale
 * when given, combining the pixels with a paint and a colour, clipped by a
 * pixel mask.
 */
public interface RegionBlender {
    void drawImage(int srcX, int srcY, AbstractPdfItem src, int dstX, int dstY, AbstractPdfItem dst, int width, int height,
            AffineMatrix3 transform, Paint2 paint, ColorInfo color, PixelSink clip);

    void drawImageScaled(int srcX, int srcY, AbstractPdfItem src, int dstX, int dstY, AbstractPdfItem dst, int width,
            int height, AffineMatrix3 transform, AffineMatrix3 scale, Paint2 paint, ColorInfo color, PixelSink clip);

    void drawRegion(int srcX, int srcY, AbstractPdfItem src, int dstX, int dstY, AbstractPdfItem dst, int width, int height,
            Paint2 paint, ColorInfo color, PixelSink clip);
}
