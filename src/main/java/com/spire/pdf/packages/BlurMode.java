package com.spire.pdf.packages;

/**
 * The directions in which BlurFilter blurs an image.
 */
public enum BlurMode {
    HORIZONTAL,
    VERTICAL,
    BOTH
}
