package com.spire.pdf.packages;

/**
 * How a viewer shows the page and which tool the pointer is.
 */
public enum ViewMode {
    DEFAULT,
    None,
    Objects,
    Spaces,
    Ink,
    Edges,
    SCROLLBAR,
    PANNER,
    MOVE,
    MARQUEE
}
