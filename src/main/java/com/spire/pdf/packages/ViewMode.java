package com.spire.pdf.packages;

/**
 * How a viewer shows the page.
 */
public enum ViewMode {
    DEFAULT,
    None,
    Objects,
    Spaces,
    Ink,
    Edges
}
