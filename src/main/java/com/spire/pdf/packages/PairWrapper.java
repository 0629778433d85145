package com.spire.pdf.packages;

/**
 * A lookup subtable of one header field, the coverage offset, followed by the offsets of its
 * glyph sets, one for each glyph the coverage holds.
 */
public class PairWrapper extends NodeListBase<PairEntry> {
    private static final int HEADER_FIELDS = 1;

    public PairWrapper(AnnotationSettings data, int offset, boolean lazy) {
        super(data, offset, lazy);
    }

    /** One header field, the coverage offset, before the glyph set offsets. */
    @Override
    public int getKind() {
        return HEADER_FIELDS;
    }

    @Override
    public PairEntry createChild(AnnotationSettings data, boolean lazy) {
        return new PairEntry(data, 0, lazy);
    }
}
