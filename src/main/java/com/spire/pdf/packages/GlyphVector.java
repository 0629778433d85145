package com.spire.pdf.packages;

/**
 * A run of glyphs as a metafile's text is drawn: each glyph's code, the character it was made
 * from, its position (x along the baseline, y across it), its box and its outline; the run's
 * logical bounds run from its start to the end of the last glyph's advance.
 */
public class GlyphVector {
    private final int[] glyphCodes;
    private final int[] charIndices;
    private final FloatPoint[] positions;
    private final FloatRectangle[] boxes;
    private final GraphicsCanvas[] outlines;
    private final float ascent;
    private final float descent;

    /**
     * A run of glyphs laid side by side from 0 by their advances; each box and outline is the
     * glyph's relative to its own position, and the line's ascent and descent bound the run
     * vertically.
     */
    public GlyphVector(int[] glyphCodes, float[] advances, FloatRectangle[] boxes, GraphicsCanvas[] outlines,
                       float ascent, float descent) {
        this.glyphCodes = glyphCodes;
        this.charIndices = new int[glyphCodes.length];
        this.positions = new FloatPoint[glyphCodes.length + 1];
        this.boxes = boxes;
        this.outlines = outlines;
        this.ascent = ascent;
        this.descent = descent;
        float x = 0.0F;
        for (int i = 0; i < glyphCodes.length; i++) {
            this.charIndices[i] = i;
            this.positions[i] = new FloatPoint(x, 0.0F);
            x += advances[i];
        }
        this.positions[glyphCodes.length] = new FloatPoint(x, 0.0F);
    }

    public int getNumGlyphs() {
        return this.glyphCodes.length;
    }

    /** The characters the glyphs from {@code begin} on were made from, into {@code result} if given. */
    public int[] getGlyphCharIndices(int begin, int count, int[] result) {
        if (result == null) {
            result = new int[count];
        }
        System.arraycopy(this.charIndices, begin, result, 0, count);
        return result;
    }

    /** The glyph's position; the one after the last glyph is where the run ends. */
    public FloatPoint getGlyphPosition(int index) {
        return this.positions[index];
    }

    public void setGlyphPosition(int index, FloatPoint position) {
        this.positions[index] = position;
    }

    /** The glyph's box, relative to its position. */
    public FloatRectangle getGlyphMetrics(int index) {
        return this.boxes[index];
    }

    /** The glyph's outline, relative to its position. */
    public GraphicsCanvas getGlyphOutline(int index) {
        return this.outlines[index];
    }

    /** The run's box: from its start to its end along the baseline, from the ascent to the descent. */
    public ClipBounds getLogicalBounds() {
        return new FloatRectangle(0.0F, -this.ascent, this.positions[this.glyphCodes.length].getX(), this.ascent + this.descent);
    }
}
