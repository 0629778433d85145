package com.spire.pdf.packages;

/**
 * The values of the style sheet visibility property.
 */
public enum VisibilityState {
    Visible,
    Hidden,
    Collapse
}
