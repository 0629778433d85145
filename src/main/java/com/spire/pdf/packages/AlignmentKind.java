package com.spire.pdf.packages;

/**
 * How the lines of a paragraph are aligned.
 */
public enum AlignmentKind {
    Left,
    Center,
    Right,
    Justify,
    Distribute
}
