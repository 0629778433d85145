package com.spire.pdf.packages;

/**
 * The CSS resize values: in which directions the user may resize a box.
 */
public enum ResizeKind {
    None, Both, Horizontal, Vertical, Block, Inline
}
