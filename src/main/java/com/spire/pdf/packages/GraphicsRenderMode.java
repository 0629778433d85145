package com.spire.pdf.packages;

/**
 * How glyph runs are rendered.
 */
public enum GraphicsRenderMode {
    EMPTY
}
