/*
 * Reads a binary table, held in the inherited table source, that stores entryCount parallel arrays
 * of 16-bit values after a 14-byte header. It maps an input value to an output through those
 * arrays. The private offset helpers compute where each array starts from entryCount. The static
 * read*At methods read the arrays from any source, and the instance getters add an index check.
 * lookupValue binary-searches for an entry, then computeValueAt either adds that entry's
 * second-array value or follows its offset into the data after the arrays.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public final class IndexedOffsetTable extends IndexedBase {
    private final int entryCount;
    private final int offsetBase;

    /**
     * The superclass must set table before entryCount is read from it. offsetBase is derived from
     * entryCount, so these two lines must keep their order.
     */
    public IndexedOffsetTable(AnnotationSettings settings, CmapKey key) {
        super(settings, TABLE_FLAGS.OFFSET_FLAG.value, key);
        this.entryCount = readEntryCount(this.table);
        this.offsetBase = computeBase(this.entryCount);
    }

    /**
     * Reads entry index from the offset array, the same slot getSubtableOffset reads, but without
     * an index check.
     */
    private static int readFirst(AnnotationSettings settings, int entryCount, int index) {
        int headerEnd = computeHeader(entryCount);
        int slot = index * 2;
        return settings.readUShort(headerEnd + slot);
    }

    public static int readEntryCountOf(AnnotationSettings settings) {
        return readEntryCount(settings);
    }

    public static int entryCountOf(IndexedOffsetTable offsetTable) {
        return offsetTable.entryCount;
    }

    /**
     * Each instance getter checks here first. An index outside 0 to entryCount - 1 throws
     * IllegalArgumentException with no message.
     */
    private void checkIndex(int index) {
        if(index < 0 || index >= this.entryCount) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Start of the second array: the 14-byte header plus 2 * entryCount + 1 values. With 4 entries
     * this is 14 + 9 * 2 = 32.
     */
    private static int computeSlotOffset(int entryCount) {
        byte headerSize = 14;
        return headerSize + (entryCount * 2 + 1) * 2;
    }

    public static int readAt(AnnotationSettings settings, int entryCount, int index) {
        return readFirst(settings, entryCount, index);
    }

    /**
     * Start of the third array: the first array's entryCount values plus a two-byte gap. With 4
     * entries the first array spans bytes 14 to 21, and this returns 24.
     */
    private static int computeRecordOffset(int entryCount) {
        byte headerSize = 14;
        return headerSize + (entryCount + 1) * 2;
    }

    private static int readSecond(AnnotationSettings settings, int entryCount, int index) {
        int position = computeSlotOffset(entryCount) + index * 2;
        return settings.readOffsetValue(position);
    }

    private static int readCount(AnnotationSettings settings) {
        return settings.readShort(2);
    }

    public static int computeBase(int entryCount) {
        return computeDataStart(entryCount);
    }

    private static int readThird(AnnotationSettings settings, int entryCount, int index) {
        int recordOffset = computeRecordOffset(entryCount);
        int slot = index * 2;
        // Masking with 0xFFFF reads the short as unsigned, 0 to 65535.
        return settings.readShort(recordOffset + slot) & 0xFFFF;
    }

    /**
     * Start of the offset array read by readFirst and getSubtableOffset. With 4 entries this is 14
     * + 18 + 8 = 40.
     */
    private static int computeHeader(int entryCount) {
        int offset = 14;
        offset += (entryCount * 2 + 1) * 2;
        offset += entryCount * 2;
        return offset;
    }

    public static int readSecondAt(AnnotationSettings settings, int entryCount, int index) {
        return readSecond(settings, entryCount, index);
    }

    public static int readThirdAt(AnnotationSettings settings, int entryCount, int index) {
        return readThird(settings, entryCount, index);
    }

    /**
     * The short at offset 6 holds twice the entry count; for example, 8 gives 4 entries.
     */
    private static int readEntryCount(AnnotationSettings settings) {
        return settings.readShort(6) / 2;
    }

    /**
     * Start of the data after all four arrays. With 4 entries this is 14 + 26 + 8 = 48, just past
     * the offset array at bytes 40 to 47.
     */
    private static int computeDataStart(int entryCount) {
        int offset = 14;
        offset += (entryCount * 3 + 1) * 2;
        offset += entryCount * 2;
        return offset;
    }

    private int readOffset(int index) {
        int position = this.offsetBase + index * 2;
        return this.table.readShort(position);
    }

    public static int readFlags(AnnotationSettings settings) {
        return readCount(settings);
    }

    /**
     * This array sits first in the layout, right after the header, so entryCount is not needed to
     * place it.
     */
    private static int readFourth(AnnotationSettings settings, int entryCount, int index) {
        return settings.readUShort(14 + index * 2);
    }

    public static int readFourthAt(AnnotationSettings settings, int entryCount, int index) {
        return readFourth(settings, entryCount, index);
    }

    public int getEntryCount() {
        return this.entryCount;
    }

    public int getThird(int index) {
        this.checkIndex(index);
        return readThird(this.table, this.entryCount, index);
    }

    public int getSecond(int index) {
        this.checkIndex(index);
        return readSecond(this.table, this.entryCount, index);
    }

    // Results wrap modulo 65536; a zero entry in the indexed data stays zero.
    public int computeValueAt(int index, int rangeStart, int value) {
        // Example: with subtableOffset 0, value 65 and a second-array value of 65500, the result
        // is (65 + 65500) % 65536 = 29.
        if(value < rangeStart) {
            return 0;
        } else {
            int subtableOffset = this.getSubtableOffset(index);
            if(subtableOffset == 0) {
                return (value + this.getSecond(index)) % 65536;
            } else {
                // The position counts from the entry's own slot in the offset array. Offset 10 at
                // slot 42, with value three past rangeStart, reads at 10 + 42 + 6 = 58.
                int result = this.table.readUShort(subtableOffset + this.computeSubtableSlot(index) + (value - rangeStart) * 2);
                if(result != 0) {
                    result = (result + this.getSecond(index)) % 65536;
                }

                return result;
            }
        }
    }

    public int getFourth(int index) {
        this.checkIndex(index);
        return readFourth(this.table, this.entryCount, index);
    }

    public int getSubtableOffset(int index) {
        this.checkIndex(index);
        int position = this.computeSubtableSlot(index);
        return this.table.readUShort(position);
    }

    @Override
    public int getLimit() {
        return this.table.readShort(4);
    }

    @Override
    public int lookupValue(int value) {
        // When binarySearch returns -1 the result is 0. Otherwise the found entry's third-array
        // value serves as rangeStart.
        int index = this.table.binarySearch(computeRecordOffset(this.entryCount), 2, 14, 2, this.entryCount, value);
        return index == -1?0:this.computeValueAt(index, this.getThird(index), value);
    }

    public int computeSubtableSlot(int index) {
        this.checkIndex(index);
        return computeHeader(this.entryCount) + index * 2;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new OffsetIterator(this);
    }
}
