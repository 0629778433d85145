package com.spire.pdf.packages;

/** The device colour space of an image's samples: RGB, gray or CMYK. */
public enum ColorSpaceKind {
    RGB,
    Gray,
    CMYK
}
