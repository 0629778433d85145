package com.spire.pdf.packages;

/**
 * The kinds of drawing layer. Their values are their order.
 */
public enum LayerKind {
    NONE;

    public int getValue() {
        return ordinal();
    }
}
