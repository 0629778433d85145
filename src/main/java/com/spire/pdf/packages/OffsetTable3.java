/*
 * Reads a table of 4-byte records that starts at byte 12 of an AnnotationSettings buffer, with the
 * record count stored as an int at byte 8. A lookup binary-searches the records for an index and
 * reads the unsigned short in the second half of the matching record. A negative search result
 * gives -1.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public final class OffsetTable3 extends OffsetTableBase {
    public static final Comparator<Size2> ORDERING = new Size2Comparator();

    private static int readFieldOffset(AnnotationSettings annotationSettings, int i) {
        return annotationSettings.readInt(i + 8);
    }

    public static int getFieldOffset(AnnotationSettings annotationSettings, int i) {
        return readFieldOffset(annotationSettings, i);
    }

    private OffsetTable3(AnnotationSettings annotationSettings, int i, int i2) {
        super(annotationSettings, i, i2);
    }

    public OffsetTable3(AnnotationSettings annotationSettings, int i, int i2, Size2Comparator comparator) {
        this(annotationSettings, i, i2);
    }

    public int binarySearch(int i) {
        // Searches getCount records of 4 bytes each, starting at byte 12, for key i; the result is
        // used as a record slot, with a negative value meaning not found.
        return this.table.searchKeys(12, 4, getCount(), i);
    }

    @Override
    public int getValueOffset(int index) {
        int result;
        checkIndex(index);
        int slot = binarySearch(index);
        if (slot < 0) {
            result = -1;
        } else {
            // For slot 3 this reads the short at 3*4 + 12 + 2 = 26.
            result = this.table.readUnsignedShort((slot * 4) + 12 + 2);
        }
        return result;
    }

    @Override
    public int getCount() {
        // The count is the int at byte 0 + 8 = 8.
        return readFieldOffset(this.table, 0);
    }

    @Override
    public int getLength(int i) {
        checkIndex(i);
        int binarySearch = binarySearch(i);
        if (binarySearch < 0) {
            return -1;
        }
        int position = (binarySearch * 4) + 12 + 2;
        // The length is the value in the next record minus this one's; e.g. for slot 3 these are
        // the shorts at 30 and 26.
        return this.table.readUnsignedShort(position + 4) - this.table.readUnsignedShort(position);
    }
}
