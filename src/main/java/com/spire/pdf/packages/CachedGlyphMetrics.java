/*
 * Supplies glyph metrics for a TrueType font source. Indices come straight from the glyph
 * reference, while bounds and the base matrix come from the font's default glyph. Widths come from
 * the base class, falling back to the font's glyph record. resolveFont picks a per-glyph override
 * by a byte from the glyph table's selector and combines the override's matrix with the default
 * glyph's. The inverse scale is derived from the base matrix on first request and then cached.
 */
package com.spire.pdf.packages;

public class CachedGlyphMetrics extends AbstractGraph {
    private TrueTypeFontSource font;
    private Object lock = new Object();
    /**
     * Zero means not yet computed, so a computed value of zero is worked out again on each call.
     */
    private long cachedInverseScale;

    public CachedGlyphMetrics(TrueTypeFontSource font) {
        this.font = font;
    }

    @Override
    public int getIndex(GlyphRef ref) {

        // An integer reference carries its index directly; any other reference falls back to its
        // hash code.
        IntWrapper intResolver = TypeUtil.asType(ref, IntWrapper.class);
        if (intResolver != null) {
            return intResolver.getValue();
        }

        return ref.hashCode();
    }

    @Override
    public BoundingBox2 getMetrics() {
        return font.getDefaultGlyph().getState().bounds;
    }

    @Override
    public double getAscent() {
        return getMetrics().minY;
    }

    @Override
    public AffineMatrix7 getBaseFont() {
        return font.getDefaultGlyph().getState().fontMatrix == null ? RenderState.SCALE_MATRIX: font.getDefaultGlyph().getState().fontMatrix;
    }

    public AffineMatrix7 resolveFont(GlyphRef ref) {
        int glyphIndex = ref instanceof IntWrapper? ((IntWrapper)ref).getValue(): font.indexOfGlyphName(((GlyphName)ref).getName());

        PdfContext4 baseGlyph = font.getDefaultGlyph();
        if (font.getGlyphOverrides() != null && font.getGlyphOverrides().length != 0) {
            byte overrideIndex = font.getGlyphTable().getSelector().readByte(glyphIndex);
            // The selector byte is read unsigned through & 255, so stored values 128 to 255 stay
            // usable indices; an index past the end of the override array keeps the default glyph.
            if((overrideIndex & 255) < font.getGlyphOverrides().length)
            {
                baseGlyph = font.getGlyphOverrides()[overrideIndex & 255];
            }
        }

        // When the chosen glyph is the default one or has no matrix, the default glyph's matrix is
        // used, or the fixed scale matrix when that is absent too; otherwise the override matrix
        // is multiplied with the default one when both exist.
        if(baseGlyph == font.getDefaultGlyph() || baseGlyph.getState().fontMatrix == null){
            if(font.getDefaultGlyph().getState().fontMatrix != null){
                return font.getDefaultGlyph().getState().fontMatrix;
            }else{
                return RenderState.SCALE_MATRIX;
            }
        }else{
            return font.getDefaultGlyph().getState().fontMatrix != null? baseGlyph.getState().fontMatrix.multiply(font.getDefaultGlyph().getState().fontMatrix): baseGlyph.getState().fontMatrix;
        }
    }

    @Override
    public double getDescent() {
        return getMetrics().maxY;
    }

    @Override
    public long getInverseScale() {
        if(cachedInverseScale == 0L) {
            synchronized (lock) {
                if(cachedInverseScale == 0L) {
                    // A base matrix with scale x 0.001 gives 1000; the cast to long truncates
                    // toward zero.
                    cachedInverseScale = (long) (1.0D / getBaseFont().getScaleX());
                }
            }
        }

        return cachedInverseScale;
    }

    @Override
    public double getWidth(GlyphRef ref) {
        double width = super.getWidth(ref);
        // A zero width from the base class counts as unknown and is replaced by the advance width
        // when the font has a glyph for the reference.
        if (width == 0) {
            Glyph glyph = font.findAnnotation(ref);
            if (glyph != null) {
                width = glyph.getAdvanceWidth();
            }
        }
        return width;
    }
}
