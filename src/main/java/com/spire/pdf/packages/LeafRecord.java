package com.spire.pdf.packages;

/**
 * A ligature table of a ligature substitution: the ligature glyph, then the count of its
 * components and the components after the first glyph.
 */
public class LeafRecord extends AbstractRangeSource {
    public static final int FIELD_SIZE = 2;

    /** The components after the first: the count includes the first, which is not listed. */
    public final IntValueOpList items;

    public LeafRecord(AnnotationSettings data, int offset, boolean lazy) {
        super(data);
        setOffset(offset);
        this.items = new IntValueOpList(data, 1, offset + FIELD_SIZE);
    }

    /** The value of the header field at the given index: the ligature glyph at 0. */
    public int getIndex(int index) {
        return this.sequence.readUShort(getOffset() + index * FIELD_SIZE);
    }
}
