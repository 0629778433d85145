package com.spire.pdf.packages;

/**
 * The keywords of the style-sheet property isolation: whether an element starts a new stacking group for blending.
 */
public enum IsolationKind {
    Auto, Isolate
}
