package com.spire.pdf.packages;

/**
 * How an image decoder turns its decoded samples into output pixels: copying
 * components as they are, looking them up in a palette, copying or decoding
 * RGB, copying planes, or converting CMYK.
 */
public enum ColorMode2 {
    COMPONENT_COPY,
    LOOKUP,
    RGB_COPY,
    PLANAR_COPY,
    RGB_DECODE,
    RGB_DECODE_ALT,
    CMYK_TO_RGB,
    CMYK_INVERT
}
