package com.spire.pdf.packages;

/**
 * The CSS overscroll-behavior values: what happens when a scroll area's edge is reached.
 */
public enum OverscrollKind {
    Auto, Contain, None
}
