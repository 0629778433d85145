package com.spire.pdf.packages;

/**
 * Base of the placers that put a glyph's outline, under a transform, onto the target a glyph run
 * is drawn to.
 */
public abstract class GlyphPlacerBase implements WrappedGlyphPlacer {
    /** The target the placer was made for. */
    protected final RenderTarget target;

    protected GlyphPlacerBase(RenderTarget target) {
        this.target = target;
    }

    /** Places the glyph under the matrix and draws it onto the writer. */
    public abstract void placeGlyph(AffineMatrix7 matrix, Glyph glyph, RenderTarget writer);
}
