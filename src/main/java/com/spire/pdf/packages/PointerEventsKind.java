package com.spire.pdf.packages;

/**
 * The pointer-events values of CSS and SVG: which parts of an element, if any, pointer events
 * reach.
 */
public enum PointerEventsKind {
    Auto, BoundingBox, VisiblePainted, VisibleFill, VisibleStroke, Visible, Painted, Fill, Stroke, All, None
}
