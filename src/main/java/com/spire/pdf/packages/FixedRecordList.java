/*
 * Reads a table from a byte reader: a count at offset 0, a record count at offset 4, then
 * fixed-size records returned by index as ExtendedHeaderView instances.
 */
package com.spire.pdf.packages;

public class FixedRecordList extends BaseFilter {

    private FixedRecordList(PageContext document, AnnotationSettings pageData) {
        super(document, pageData);
    }

    public FixedRecordList(PageContext document, AnnotationSettings pageData,
            EmptyMarker2 marker) {
        this(document, pageData);
    }

    public int getCount() {
        return reader.readUnsigned(0);
    }

    public int getRecordCount() {
        int recordsOffset = reader.readInt(4);
        return recordsOffset;
    }

    /**
     * Valid indexes run from 0 to getRecordCount() - 1; for index 2 the view starts at byte 8 + 28
     * * 2 = 64.
     */
    public ExtendedHeaderView getRecord(int index) {
        if (index < 0 || index > getRecordCount() - 1)
            throw new IndexOutOfBoundsException(RangeMessages.decode(""));
        // records are 28 bytes each and follow an 8-byte header
        return new ExtendedHeaderView(reader, 8 + 28 * index);
    }
}
