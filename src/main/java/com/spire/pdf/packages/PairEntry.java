package com.spire.pdf.packages;

/**
 * A glyph set of a lookup whose subtable has one header field, the coverage offset, then one set
 * for each covered glyph: a count, then the 16-bit glyph ids of the set.
 */
public class PairEntry extends AbstractRangeSource {
    public final IntValueOpList glyphs;

    public PairEntry(AnnotationSettings data, int offset, boolean lazy) {
        super(data);
        this.glyphs = new IntValueOpList(data, 0, offset);
    }
}
