package com.spire.pdf.packages;

/**
 * A font layout table read from a slice of the font data that starts with a header of 16-bit
 * fields: getKind() tells how many fields the header holds and resolveIndex(i) reads the i-th.
 */
public abstract class IndexSource extends AbstractRangeSource {
    private static final int FIELD_SIZE = 2;

    private final AnnotationSettings data;
    private final int base;

    public IndexSource(AnnotationSettings data, int offset, boolean lazy) {
        super(data);
        this.data = data;
        this.base = offset;
    }

    /** The number of 16-bit fields in the header. */
    public abstract int getKind();

    /** The value of the header field at the given index. */
    public int resolveIndex(int index) {
        return data.readUShort(base + index * FIELD_SIZE);
    }
}
