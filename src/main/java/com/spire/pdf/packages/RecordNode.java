package com.spire.pdf.packages;

/**
 * A font layout subtable that starts with a header of 16-bit fields, the first of which is the
 * subtable's format. The subtable is read from its data at a base offset; the part after the
 * header (the format-specific data) starts where the header ends.
 */
public abstract class RecordNode extends AbstractRangeSource {
    private static final int FIELD_SIZE = 2;

    /** The data the subtable is read from. */
    public final AnnotationSettings source;

    /** Whether the data is in the canonical form it is written in. */
    public final boolean nestingDepth;

    private final int base;

    public RecordNode(AnnotationSettings data, int base, boolean dataIsCanonical) {
        super(data);
        this.source = data;
        this.base = base;
        this.nestingDepth = dataIsCanonical;
    }

    /** The number of 16-bit fields in the header. */
    public abstract int getKind();

    /** The 16-bit field at the given byte offset from the subtable's start. */
    public int readInt(int offset) {
        return this.source.readUShort(this.base + offset);
    }

    /** The header field (an offset or a count) at the given byte offset from the subtable's start. */
    public int getEntry(int offset) {
        return readInt(offset);
    }

    /** The size of the header, from the subtable's start. */
    public int getHeaderOffset() {
        return getKind() * FIELD_SIZE;
    }

    /** Where the data after the header starts in the data. */
    public int getDataOffset() {
        return this.base + getHeaderOffset();
    }

    public int getSource() {
        return getDataOffset();
    }

    public int doubledCount() {
        return getDataOffset();
    }

    public int getFirstBlock() {
        return getDataOffset();
    }

    public int getPosition() {
        return getDataOffset();
    }

    public int getKey() {
        return getDataOffset();
    }
}
