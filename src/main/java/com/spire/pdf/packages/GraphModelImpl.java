package com.spire.pdf.packages;

/**
 * The metrics of a Type 1 font as its program gives them: a thousand units to the em (the usual
 * FontMatrix of 0.001), the FontBBox, the ascent and descent, and the advance of each glyph from
 * the program's width table where it has one (else as the glyphs were added).
 */
public class GraphModelImpl extends AbstractGraph {
    private static final long TYPE1_UNITS_PER_EM = 1000L;

    private final GlyphFont font;

    public GraphModelImpl(GlyphFont font) {
        this.font = font;
    }

    private FontProgram program() {
        return this.font.getFontProgram();
    }

    /** The units per em: as set, else a thousand. */
    @Override
    public long getCount() {
        long count = super.getCount();
        return count != 0L ? count : TYPE1_UNITS_PER_EM;
    }

    /** The glyph's index among the program's charstrings: its number, or the index of its name. */
    @Override
    public int getIndex(GlyphRef ref) {
        IntWrapper number = TypeUtil.asType(ref, IntWrapper.class);
        if (number != null) {
            return number.getValue();
        }
        GlyphName name = TypeUtil.asType(ref, GlyphName.class);
        FontProgram program = program();
        if (name != null && program != null && program.getTables() != null && program.getTables().entries != null) {
            NamedTable[] entries = program.getTables().entries;
            for (int i = 0; i < entries.length; i++) {
                if (entries[i] != null && name.getName().equals(entries[i].getKey())) {
                    return i;
                }
            }
            return -1;
        }
        return ref.hashCode();
    }

    /** The FontBBox (left, bottom, right, top). */
    @Override
    public BoundingBox2 getMetrics() {
        FontProgram program = program();
        double[] box = program != null && program.getFontBox() != null ? program.getFontBox().getBoxValues() : null;
        return box != null && box.length >= 4 ? new BoundingBox2(box[0], box[1], box[2], box[3]) : new BoundingBox2();
    }

    @Override
    public double getAscent() {
        FontProgram program = program();
        return program != null && program.getMetrics() != null ? program.getMetrics().getAscent() : 0.0D;
    }

    @Override
    public double getDescent() {
        FontProgram program = program();
        return program != null && program.getMetrics() != null ? program.getMetrics().getDescent() : 0.0D;
    }

    /** The matrix from glyph units to text space: one em is one unit. */
    @Override
    public AffineMatrix7 getBaseFont() {
        double scale = 1.0D / getCount();
        return new AffineMatrix7(new double[]{scale, 0.0D, 0.0D, scale, 0.0D, 0.0D});
    }

    @Override
    public long getInverseScale() {
        return getCount();
    }

    /** The advance of the glyph: from the width table, else as the glyph was added. */
    @Override
    public double getWidth(GlyphRef ref) {
        FontProgram program = program();
        double[] widths = program != null && program.getWidthTable() != null ? program.getWidthTable().getWidthValues() : null;
        int index = getIndex(ref);
        if (widths != null && index >= 0 && index < widths.length) {
            return widths[index];
        }
        return super.getWidth(ref);
    }
}
