package com.spire.pdf.packages;

/**
 * The CSS content-visibility values: whether an element's content is laid out and drawn.
 */
public enum ContentVisibilityKind {
    Visible, Auto, Hidden
}
