package com.spire.pdf.packages;

/**
 * The CSS touch-action values: which touch gestures the user agent handles itself.
 */
public enum TouchActionKind {
    Auto, None, PanX, PanY, PinchZoom, Manipulation
}
