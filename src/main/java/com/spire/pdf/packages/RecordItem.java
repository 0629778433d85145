package com.spire.pdf.packages;

/**
 * A table a {@link SparseEntryTable} reads as its record: a font layout table with 16-bit header
 * fields, read from an offset of its data.
 */
public abstract class RecordItem extends IndexSource {
    public RecordItem(AnnotationSettings data, int offset, boolean lazy) {
        super(data, offset, lazy);
    }
}
