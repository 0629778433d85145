package com.spire.pdf.packages;

/**
 * A wrappable item whose glyph runs are drawn as outlines placed on a render target, so that
 * {@link WrapperFactory} wraps it in a {@link GlyphRunPlacer}.
 */
public class GlyphRunItem extends WrappableItem {
}
