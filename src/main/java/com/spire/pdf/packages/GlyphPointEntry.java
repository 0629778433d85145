package com.spire.pdf.packages;

/**
 * One point of a TrueType glyph contour as a simple glyph stores it: its flags and its offset
 * from the previous point.
 */
public class GlyphPointEntry {
    public byte flags;
    public int dx;
    public int dy;

    public GlyphPointEntry(FontGlyphCache owner) {
    }
}
