package com.spire.pdf.packages;

/**
 * The marker type of a constructor that only hands on to another one of its class (a
 * compiler-made access constructor); it is never made, and its argument is always null.
 */
public final class RatioComparatorOwner {

    private RatioComparatorOwner() {
    }
}
