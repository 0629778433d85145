package com.spire.pdf.packages;

/**
 * The outline of a glyph: its path and the box that holds it, and, for a glyph read from a
 * font's tables, where its metrics start.
 */
public class GlyphOutline {
    private final GlyphPath path;
    private final RectF2 bounds;
    private final int metricsStart;

    /** An outline to be read point by point, for a glyph whose metrics start at the given index. */
    public GlyphOutline(int metricsStart) {
        this.path = new GlyphPath();
        this.bounds = null;
        this.metricsStart = metricsStart;
    }

    public GlyphOutline(PdfPath2 path, RectF2 bounds) {
        this.path = new GlyphPath(path);
        this.bounds = bounds;
        this.metricsStart = 0;
    }

    public GlyphPath getPath() {
        return this.path;
    }
}
