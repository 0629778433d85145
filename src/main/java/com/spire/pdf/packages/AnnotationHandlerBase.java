package com.spire.pdf.packages;

/**
 * Base of the handlers that place a glyph for the visitor they were made for: each applies the
 * glyph's transform and hands its outline on.
 */
public abstract class AnnotationHandlerBase implements WrappedGlyphPlacer {
    /** The visitor the handler was made for. */
    protected final VisitorContext visitor;

    protected AnnotationHandlerBase(VisitorContext visitor) {
        this.visitor = visitor;
    }

    /** Places the glyph under the transform and hands its outline to the visitor context. */
    public abstract void applyAnnotations(AffineMatrix7 transform, Glyph glyph, VisitorContext ctx);
}
