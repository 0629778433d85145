package com.spire.pdf.packages;

/**
 * One part of a composite glyph: the glyph it places and the transform
 * (scale, shear and offset) that places it.
 */
public class GlyphComponent {
    private final Glyph glyph;
    private final AffineMatrix7 transform;

    public GlyphComponent(Glyph glyph, AffineMatrix7 transform) {
        this.glyph = glyph;
        this.transform = transform;
    }

    public Glyph getGlyph() {
        return this.glyph;
    }

    public AffineMatrix7 getTransform() {
        return this.transform;
    }
}
