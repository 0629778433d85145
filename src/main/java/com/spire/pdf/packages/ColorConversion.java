package com.spire.pdf.packages;

/**
 * The colour conversion a JPEG reader applies to its decoded samples: none
 * (the raw samples), YCC to RGB, keeping them as YCbCr, or inverting them.
 */
public enum ColorConversion {
    RAW,
    YCC_TO_RGB,
    YCBCR,
    INVERTED
}
