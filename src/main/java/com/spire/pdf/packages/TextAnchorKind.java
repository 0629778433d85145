package com.spire.pdf.packages;

/**
 * The SVG text-anchor values: where text stands against its anchor point.
 */
public enum TextAnchorKind {
    Start, Middle, End
}
