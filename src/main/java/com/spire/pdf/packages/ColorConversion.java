package com.spire.pdf.packages;

/**
 * The colour conversion a JPEG reader applies to its decoded samples: YCC to
 * RGB, or keeping them as YCbCr.
 */
public enum ColorConversion {
    YCC_TO_RGB,
    YCBCR
}
