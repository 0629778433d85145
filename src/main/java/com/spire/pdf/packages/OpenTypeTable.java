package com.spire.pdf.packages;

/**
 * One record of a font table's entry list, copied as a value and measured by the number of
 * bytes it takes when written. Subclasses give that length under one of the names below;
 * each name hands on to the other, so a subclass gives at least one of them.
 */
public abstract class OpenTypeTable implements DeepCloneable {

    /** The number of bytes the record takes when written. */
    public long getSize() {
        return getDataLength();
    }

    public long getDataLength() {
        return getSize();
    }

    /** The record's written length, as the entry list adds it up. */
    public long computeChecksum() {
        return getSize();
    }
}
