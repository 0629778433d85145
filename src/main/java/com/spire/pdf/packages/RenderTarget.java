package com.spire.pdf.packages;

/**
 * The target a glyph run is drawn onto: a raster that glyph outlines are filled into, or another
 * sink of outlines. Placers are made for a target and draw each glyph onto it.
 */
public interface RenderTarget {
}
