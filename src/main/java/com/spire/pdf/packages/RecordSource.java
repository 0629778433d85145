package com.spire.pdf.packages;

/**
 * Data that a grid can be bound to as a list of records: the names of its fields, and each
 * record as its field values in that order.
 */
public interface RecordSource {
    /** The names of the fields, or null where the records have none. */
    String[] getFieldNames();

    int getRecordCount();

    /** The field values of the record at the index given. */
    Object[] getRecord(int index);
}
