package com.spire.pdf.packages;

/**
 * The kinds of drawing layer.
 */
public enum LayerKind {
    NONE
}
