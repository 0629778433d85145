package com.spire.pdf.packages;

/**
 * A surface of pixels: its size and its pixel bytes.
 */
public interface ImageSurface {
    int getWidth();

    int getHeight();

    byte[] getPixels();
}
