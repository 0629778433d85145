package com.spire.pdf.packages;

/**
 * The CSS text-align-last values: how the last line of a block is aligned.
 */
public enum TextAlignLastKind {
    Auto, Start, End, Left, Right, Center, Justify
}
