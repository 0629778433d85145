/*
 * Manages keyed subentries stored as a SixByteRecordList header followed by their data, on top of
 * an IndexMap base part. Entries load into a key-sorted TreeMap; while they are unloaded, the
 * source bytes are sized and copied unchanged. fillBuffer relies on the size and count set by
 * getCount, so getCount must run first.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class SparseEntryTable<T extends RecordItem, S extends AbstractRangeSource> extends IndexMap<T> {
    /**
     * This is null until loaded and again after notifyChanged; that state selects the raw-copy
     * path in getCount and fillBuffer.
     */
    private TreeMap<Integer, NodeVisitor<S>> entries;
    private final int index;
    private int size;
    /**
     * Number of non-empty entries from the last getCount; encodeEntries sizes the record header
     * from it.
     */
    private int count;

    public SparseEntryTable() {
        this.index = 0;
    }

    public SparseEntryTable(AnnotationSettings data, int index, boolean flag) {
        super(data, flag);
        this.index = index;
        // With flag false the entries load at once; with flag true they stay unloaded.
        if (!flag)
            ensureLoaded();
    }

    public SparseEntryTable(SparseEntryTable<T, S> source) {
        super(null, source.sorted);
        // Shares the source's map object rather than copying it, so edits through either table
        // show in both.
        this.entries = source.entries;
        this.index = source.index;
    }

    public abstract NodeVisitor<S> createEmptyEntry();

    public abstract NodeVisitor<S> createSubtable(AnnotationSettings data, int position, boolean flag);

    public abstract T createRecord(AnnotationSettings data, int position, boolean flag);

    @Override
    public T createItem(AnnotationSettings data) {
        return createRecord(data, 0, true);
    }

    private void loadEntries(AnnotationSettings data, int position) {
        entries = new TreeMap<>();
        if (data == null)
            return;

        data = data.slice(position);
        SixByteRecordList records = new SixByteRecordList(data);
        if (records.size() == 0)
            return;

        int pos = records.endOffset();
        Iterator<SixByteRecord> iter = records.iterator();
        if (sorted) {
            // each entry spans from the previous offset up to the next record's offset
            do {
                int start = pos;
                SixByteRecord rec = iter.next();
                pos = rec.offset;
                // Example: a header ending at 20 with offsets 30 and 50 gives spans [20,30) and
                // [30,50), so a record's offset marks where its entry ends.
                NodeVisitor<S> entry = createEntry(data, start, pos - start, rec.key);
                entries.put(rec.key, entry);
            } while (iter.hasNext());
        } else {
            do {
                SixByteRecord rec = iter.next();
                // Unsorted records give only a start; length -1 makes the entry run to the end of
                // the data.
                NodeVisitor<S> entry = createEntry(data, rec.offset, -1, rec.key);
                entries.put(rec.key, entry);
            } while (iter.hasNext());
        }
    }

    @Override
    public boolean hasCapacity() {
        return true;
    }

    private NodeVisitor<S> createEntry(AnnotationSettings data, int pos, int len, int index) {
        boolean flag = len >= 0;
        if (flag)
            data = data.slice(pos, len);
        else
            data = data.slice(pos);
        return createSubtable(data, index, flag);
    }

    private int encodeEntries(ByteBuffer3 output) {
        // Entry bytes start after room for count records, so count must come from a preceding
        // getCount.
        int offset = SixByteRecordList.computeOffset3(count);
        SixByteRecordList items = new SixByteRecordList(output);
        NodeVisitor<S> value;
        for (Map.Entry<Integer, NodeVisitor<S>> entry : entries.entrySet()) {
            int key = entry.getKey();
            value = entry.getValue();
            // Entries with depth 0 or less get no record and no bytes.
            if (value.depth > 0) {
                items.add(new SixByteRecord(key, offset));
                offset += value.fillBuffer(output.slice(offset));
            }
        }

        items.write(output);
        return offset;
    }

    private int encodeSingle(ByteBuffer3 output) {
        AnnotationSettings source = currentSource().slice(index);
        source.copyTo(output);
        return source.size();
    }

    private void ensureLoaded() {
        if (entries == null) {
            AnnotationSettings data = currentSource();
            loadEntries(data, index + doubledCount());
            activate();
        }
    }

    private void computeSizeAndCount() {
        int itemCount = 0, dataSize = 0;
        for (NodeVisitor<S> entry : entries.values()) {
            int entrySize = entry.getCount();
            if (entrySize > 0) {
                dataSize += entrySize;
                ++itemCount;
            }
        }

        // Example: entry sizes 10, 0 and 6 give size 16 plus computeOffset3(2) and count 2; with
        // no data the header is not counted.
        if (dataSize > 0)
            dataSize += SixByteRecordList.computeOffset3(itemCount);
        this.size = dataSize;
        this.count = itemCount;
    }

    private void computeSizeFromSource(AnnotationSettings input) {
        int totalSize;
        int offset = 0;
        if (input != null) {
            totalSize = input.size();
            offset = new SixByteRecordList(input).size();
        } else
            totalSize = 0;

        size = totalSize;
        count = offset;
    }

    @Override
    public void notifyChanged() {
        entries = null;
    }

    @Override
    public int getCount() {
        if (entries != null)
            computeSizeAndCount();
        else
            computeSizeFromSource(currentSource().slice(index + doubledCount()));
        // Adds the base part's size, which fillBuffer writes first.
        size += super.getCount();
        return size;
    }

    @Override
    public int fillBuffer(ByteBuffer3 output) {
        // size changes only inside getCount; zero means there is nothing to write.
        if (size == 0)
            return 0;
        int offset = super.fillBuffer(output);
        return entries != null ? encodeEntries(output.slice(offset)) : encodeSingle(output.slice(offset));
    }
}
