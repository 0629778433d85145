package com.spire.pdf.packages;

/**
 * What a {@link WrapperProvider} hands back for a wrappable item: the placer that puts each glyph
 * of a run onto the item it was made for (a glyph run placer for a raster item, an annotation
 * collection handler for any other visitor context).
 */
public interface WrappedGlyphPlacer {
}
