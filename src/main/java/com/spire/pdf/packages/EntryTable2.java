/*
 * Reads a fixed-layout table through the inherited reader. Two header fields sit at bytes 0 and 2.
 * Then come 8-byte records, each read as two unsigned shorts at +0 and +2 and an int at +4. The
 * two shorts form a CmapKey, and record values are decoded by RecordTable4. Iteration goes through
 * FilteredCollectionIterator, with an optional ItemFilter to narrow it; key lookup uses a
 * KeyFilter with it.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public final class EntryTable2 extends AbstractStreamFilter implements Iterable<EntryItem> {
    public static final int FIRST_INDEX = 0;

    private EntryTable2(PageContext context, AnnotationSettings settings) {
        super(context, settings);
    }

    public EntryTable2(PageContext context, AnnotationSettings settings, KeyFilter filter) {
        this(context, settings);
    }

    public static int getEntryOffset(int index) {
        return offsetOf(index);
    }

    /**
     * Record i starts after the 4-byte header. Index 2 gives 2*8+4 = 20, so its fields sit at 20,
     * 22 and 24.
     */
    private static int offsetOf(int index) {
        return index * 8 + 4;
    }

    public int readSecondInt(int index) {
        return reader.readUnsignedShort(offsetOf(index) + 2);
    }

    /**
     * Scans the records in order, comparing key with each record's CmapKey. Returns the first
     * matching index, or -1 when nothing matches or the entry count is 0.
     */
    public int indexOfEntry(CmapKey key) {
        for (int i = 0,  j = 0;i < getEntryCount(); i++, j++) {
            CmapKey idx = getEntry(j);
            if (key.equals(idx)) {
                return j;
            }
        }

        return -1;
    }

    public int readFirstInt(int index) {
        return reader.readUnsignedShort(offsetOf(index) + 0);
    }

    public CmapKey getEntry(int index) {
        return CmapKey.of(readFirstInt(index),
                readSecondInt(index));
    }

    /**
     * Record decoding is left to RecordTable4.readEntry, which reads from the same reader at this
     * index.
     */
    public EntryItem getValue(int index) {
        ObjectEntry2<? extends EntryItem> entry = RecordTable4.readEntry(this.reader, index);
        return (EntryItem) entry.takeValue();
    }

    public Iterator<EntryItem> filteredIterator(ItemFilter filter) {
        return new FilteredCollectionIterator(this, filter);
    }

    @Override
    public Iterator<EntryItem> iterator() {
        return new FilteredCollectionIterator(this, null);
    }

    /**
     * Returns the first item the KeyFilter lets through, or null when no record carries that key.
     */
    public EntryItem findByKey(CmapKey key) {
        Iterator en = filteredIterator(new KeyFilter(this, key));
        return en.hasNext() ? (EntryItem) en.next() : null;
    }

    /**
     * This field, at byte 2, bounds the loops in indexOfEntry and toString. getCount reads byte 0
     * and plays no part in them.
     */
    public int getEntryCount() {
        return reader.readUnsignedShort(2);
    }

    public EntryItem findByKeyParts(int first, int second) {
        return findByKey(CmapKey.of(first, second));
    }

    public int readOffset(int index) {
        return reader.readInt(offsetOf(index) + 4);
    }

    public int getCount() {
        return reader.readUnsignedShort(0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append(EntryTextDecoder.decodeText(""));

        // One formatted piece is added per record, built from its offset and decoded value. The
        // separator goes between records but not after the last one.
        for (int i = 0,  j = 0;i < getEntryCount(); i++, j++) {
            sb.append(String.format(EntryFormatDecoder.decodeText(""), readOffset(j), getValue(j)));
            if (j < (getEntryCount() - 1)) {
                sb.append(EntryTextDecoder.decodeText(""));
            }
        }

        sb.append(EntryFormatDecoder.decodeText(""));
        return sb.toString();
    }
}
