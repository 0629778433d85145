package com.spire.pdf.packages;

/**
 * The CSS float values: whether a box is taken out of the flow and placed at the
 * left or right side of its container, or stays in the flow (none).
 */
public enum FloatKind {
    Left, Right, None
}
