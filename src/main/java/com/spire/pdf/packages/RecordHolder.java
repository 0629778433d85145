package com.spire.pdf.packages;

/**
 * Records as read, and whether they are deferred (kept as the bytes read and written back as
 * they are until changed); a {@link LazyCounter} is copied from one.
 */
public class RecordHolder {
    final AnnotationSettings records;
    final boolean deferred;

    public RecordHolder(AnnotationSettings records, boolean deferred) {
        this.records = records;
        this.deferred = deferred;
    }

    public AnnotationSettings getRecords() {
        return records;
    }
}
