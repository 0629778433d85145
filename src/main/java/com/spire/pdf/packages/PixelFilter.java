package com.spire.pdf.packages;

/**
 * A step over decoded image samples, given per frame and component, which it changes in place.
 */
public interface PixelFilter {
    void apply(byte[][][] output);
}
