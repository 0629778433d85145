/*
 * Reads fixed-size entries from a byte table segment, with a 16-bit entry count at the segment
 * start followed by 6-byte entries. Each entry holds a 32-bit value and then a 16-bit index.
 * findEntry returns null for any index at or past the count, and createRange turns an entry's
 * index into a slice that starts that many bytes past the segment start.
 */
package com.spire.pdf.packages;

public class IndexEntryReader {
    public int segment;
    public TableWriter3 table;

    public IndexEntryReader(int i, TableWriter3 tableWriter3) {
        this.segment = i;
        this.table = tableWriter3;
    }

    public ObjectEntry4 findEntry(long entryIndex) {
        ObjectEntry4 objectEntry4 = null;
        // The entry index and the count are both read unsigned, so a negative entryIndex compares
        // as a large value and yields null. For example, entry 3 of a segment at 100 sits at 100 +
        // 2 + 3 * 6 = 120.
        if ((4294967295L & entryIndex) < (getCount() & 65535)) {
            // entries are 6 bytes each and start 2 bytes past the segment
            long position = ((((long) this.segment) & 65535) + 2 + ((4294967295L & entryIndex) * 6)) & (-1);
            objectEntry4 = new ObjectEntry4();
            objectEntry4.offset = this.table.readUInt32(position);
            objectEntry4.index = this.table.readUInt16((4294967295L & position) + 4);
        }
        return objectEntry4;
    }

    public TableSlice createRange(ObjectEntry4 objectEntry4) {
        // The slice starts at the unsigned segment start plus the unsigned entry index; the sum is
        // not masked again.
        return new TableSlice(((this.segment) & 65535) + ((objectEntry4.index) & 65535), this.table);
    }

    public int getCount() {
        return this.table.readUInt16(this.segment);
    }
}
