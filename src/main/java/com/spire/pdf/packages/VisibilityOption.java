package com.spire.pdf.packages;

/**
 * A two-way visibility of a style property (visible or hidden, with no collapse), whose values
 * {@link VisibilityHandler} reads and writes.
 */
public enum VisibilityOption {
    Visible,
    Hidden
}
