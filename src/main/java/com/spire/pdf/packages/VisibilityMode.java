package com.spire.pdf.packages;

/**
 * Whether a style sheet shows an element, and how optional content groups decide visibility.
 */
public enum VisibilityMode {
    Visible,
    Hidden,
    Normal,
    SHOW,
    HIDE,
    AnyOn,
    AllOn,
    AnyOff,
    AllOff,
    None
}
