package com.spire.pdf.packages;

/**
 * How a gradient fills the area beyond its ends: padded with the end colours, or repeated.
 */
public enum SpreadMethod {
    Pad,
    Repeat
}
