package com.spire.pdf.packages;

/**
 * The CSS text-underline-position values: where an underline is drawn.
 */
public enum TextUnderlinePositionKind {
    Auto, FromFont, Under, Left, Right
}
