package com.spire.pdf.packages;

/**
 * A font layout subtable body read as a run of fixed-size fields after its format, such as
 * a single substitution of format 1 (coverage offset, then glyph delta). Field {@code i}
 * starts {@code i} element sizes from the body's start.
 */
public abstract class PackedReaderBase extends RecordNode {

    public PackedReaderBase(AnnotationSettings data, int base, boolean dataIsCanonical) {
        super(data, base, dataIsCanonical);
    }

    /** The size in bytes of each field. */
    public abstract int getElementSize();

    /** The number of fields the body holds. */
    @Override
    public int getKind() {
        return 2;
    }

    /** The unsigned field at the given index. */
    public int readValue(int index) {
        int offset = index * getElementSize();
        if (getElementSize() == 4) {
            return (readInt(offset) << 16) | readInt(offset + 2);
        }
        return readInt(offset);
    }
}
