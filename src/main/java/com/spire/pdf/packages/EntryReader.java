package com.spire.pdf.packages;

/**
 * Reads one bitmap size record of an embedded-bitmap location table: the record's 48 bytes,
 * read against the whole table, whose index subtables the record's offsets point into.
 */
public final class EntryReader {
    private final AnnotationSettings record;
    private final AnnotationSettings table;

    private EntryReader(AnnotationSettings record, AnnotationSettings table) {
        this.record = record;
        this.table = table;
    }

    public static EntryReader create(AnnotationSettings record, AnnotationSettings table) {
        return new EntryReader(record, table);
    }

    public CmapTable read() {
        return new CmapTable(this.record, this.table);
    }
}
