package com.spire.pdf.packages;

/**
 * A ligature set of a ligature substitution: the offsets of its ligature tables, in order of
 * preference, each giving a ligature glyph and the components after the first glyph.
 */
public class ElementRecord extends NodeListBase<LeafRecord> {

    public ElementRecord(AnnotationSettings data, int offset, boolean lazy) {
        super(data, offset, lazy);
    }

    /** No header fields before the ligature offsets. */
    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public LeafRecord createChild(AnnotationSettings data, boolean lazy) {
        return new LeafRecord(data, 0, lazy);
    }

    public int getCount() {
        return size();
    }

    public LeafRecord getItem(int index) {
        return get(index);
    }
}
