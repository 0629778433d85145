package com.spire.pdf.packages;

/**
 * How a marquee moves its content.
 */
public enum TransitionMode {
    SCROLL,
    SLIDE,
    Alternate
}
