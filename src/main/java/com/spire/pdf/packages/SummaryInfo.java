package com.spire.pdf.packages;

/**
 * The coverage table of a font layout subtable: the glyphs the subtable applies to, as a list of
 * glyph ids (format 1) or of glyph ranges (format 2), after its format field.
 */
public class SummaryInfo extends AbstractKeyedNode {

    public SummaryInfo(AnnotationSettings data, int base, boolean dataIsCanonical) {
        super(data, base, dataIsCanonical);
    }

    /** Whether the table's data is in the canonical form it is written in. */
    public static boolean isStrict(SummaryInfo info) {
        return info.nestingDepth;
    }

    /** The data the table is read from. */
    public AnnotationSettings getSettings() {
        return this.source;
    }

    /** The glyph ids of a format 1 table: a count, then the ids, after the format field. */
    public IntValueOpList requireLeft() {
        if (index != 1) {
            throw new IllegalArgumentException(String.valueOf(index));
        }
        return new IntValueOpList(this.source, 0, getDataOffset());
    }

    /** The glyph ranges of a format 2 table: a count, then the ranges (first, last, start index). */
    public CompositeGlyphList requireRight() {
        if (index != 2) {
            throw new IllegalArgumentException(String.valueOf(index));
        }
        return new CompositeGlyphList(this.source, getDataOffset(), this.nestingDepth);
    }
}
