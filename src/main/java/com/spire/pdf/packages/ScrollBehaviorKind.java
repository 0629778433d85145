package com.spire.pdf.packages;

/**
 * The CSS scroll-behavior values: whether a scrolling box scrolls at once or smoothly.
 */
public enum ScrollBehaviorKind {
    Auto, Smooth
}
