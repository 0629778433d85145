package com.spire.pdf.packages;

/**
 * The CSS backface-visibility values: whether the back of an element turned away from the viewer shows.
 */
public enum BackfaceVisibilityKind {
    Visible, Hidden
}
