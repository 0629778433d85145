package com.spire.pdf.packages;

/**
 * Maps the colour indices of one pixel format onto those of another, as the caller that renders
 * images hands it in: it fills the table with the target index of each source index.
 */
public interface ColorTransform {
    void transform(byte[] table, PixelFormat source, PixelFormat target);
}
