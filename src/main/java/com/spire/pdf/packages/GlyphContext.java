package com.spire.pdf.packages;

/**
 * The context a glyph is looked up in, such as the span of character codes whose mapping tables
 * a font consults; a font that knows the kind of context it is given narrows its lookup to it.
 */
public interface GlyphContext {
}
