package com.spire.pdf.packages;

/**
 * The surface of a page that the glyphs of a Type 3 font are drawn on: a glyph's procedure is
 * drawn onto it with the font's resources and matrix, and the surface drawn on is handed back.
 */
public interface RenderSurface {
}
