package com.spire.pdf.packages;

/**
 * Where a glyph program's pen stands while its outline is drawn, and whether
 * a subpath is open.
 */
public class GlyphState {
    public float currentX;
    public float currentY;
    public float x;
    public float y;
    public boolean pathOpen;
}
