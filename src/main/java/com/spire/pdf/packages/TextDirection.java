package com.spire.pdf.packages;

/**
 * The direction that text runs in.
 */
public enum TextDirection {
    DEFAULT,
    RTL
}
