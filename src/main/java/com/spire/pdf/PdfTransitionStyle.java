package com.spire.pdf;

/**
 * The style of a page transition.
 */
public enum PdfTransitionStyle {
    Replace;

    /** The name PDF writes for it. */
    public String getName() {
        return this == Replace ? "R" : name();
    }
}
