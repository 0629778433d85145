package com.spire.pdf.packages;

/**
 * The metrics of a TrueType font as its tables give them: the units per em and bounding box of
 * its "head" table, the ascent and descent of its font metrics, and the advance of each glyph.
 */
public class GraphModelAdapter extends AbstractGraph {
    private final TableDirectoryBuilder font;

    public GraphModelAdapter(TableDirectoryBuilder font) {
        this.font = font;
    }

    /** The units per em: as set, else as the "head" table gives them. */
    @Override
    public long getCount() {
        long count = super.getCount();
        if (count == 0L && font.getHead() != null) {
            count = font.getHead().getUnitsPerEm();
        }
        return count;
    }

    @Override
    public int getIndex(GlyphRef ref) {
        IntWrapper index = TypeUtil.asType(ref, IntWrapper.class);
        return index != null ? index.getValue() : ref.hashCode();
    }

    /** The box that holds every glyph, from the "head" table. */
    @Override
    public BoundingBox2 getMetrics() {
        TrueTypeHeaderTable head = font.getHead();
        return head == null ? new BoundingBox2() : new BoundingBox2(head.getXMin(), head.getYMin(), head.getXMax(), head.getYMax());
    }

    @Override
    public double getAscent() {
        return font.getMetrics().getAscent();
    }

    public void setAscent(double ascent) {
        font.getMetrics().setAscent(ascent);
    }

    @Override
    public double getDescent() {
        return font.getMetrics().getDescent();
    }

    public void setDescent(double descent) {
        font.getMetrics().setDescent(descent);
    }

    /** The matrix from glyph units to text space: one em is one unit. */
    @Override
    public AffineMatrix7 getBaseFont() {
        double scale = 1.0D / (getCount() & 0xffffffffL);
        return new AffineMatrix7(new double[]{scale, 0.0D, 0.0D, scale, 0.0D, 0.0D});
    }

    @Override
    public long getInverseScale() {
        return getCount() & 0xffffffffL;
    }

    /** The advance of the glyph, in glyph units. */
    @Override
    public double getWidth(GlyphRef ref) {
        if (font.getGlyf() == null) {
            return 0.0D;
        }
        Glyph glyph = font.getGlyf().getGlyph(getIndex(ref));
        return glyph != null ? glyph.getAdvanceWidth() : 0.0D;
    }
}
