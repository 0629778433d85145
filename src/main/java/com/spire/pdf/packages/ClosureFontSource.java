package com.spire.pdf.packages;

/**
 * A subset of a TrueType font: its glyph collection is closed over the components of its
 * composite glyphs before the subset is saved ({@link ClosureComputer}).
 */
public interface ClosureFontSource extends Element3 {
}
