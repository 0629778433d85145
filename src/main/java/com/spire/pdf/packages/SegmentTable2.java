/*
 * Lazily loaded table of Item records keyed by StyleKey. It is backed by a TreeMap with no
 * comparator, so iteration and serialized order follow the keys' natural ordering. Accessors go
 * through getEntries, which loads from the current source on first use and activates the wrapper
 * on every call. notifyChanged and discard drop the map so the next access reloads it. getCount
 * and fillBuffer share one layout: a 6-byte header, a 12-byte record per entry, then the
 * concatenated data.
 */
package com.spire.pdf.packages;

import java.util.Map;
import java.util.TreeMap;

public class SegmentTable2 extends AbstractWrapperCollection<ItemSource2> {
    private Map<StyleKey, Item> entries;

    public SegmentTable2(PageContext context, AnnotationSettings source) {
        super(context, source);
    }

    public SegmentTable2(PageContext context, ByteBuffer3 buffer) {
        super(context, buffer);
    }

    private Map<StyleKey, Item> getEntries() {
        // Loading happens only while the map is absent, but activate runs on every access.
        if (this.entries == null) {
            AnnotationSettings source = super.currentSource();
            this.loadEntries(source);
        }

        super.activate();
        return this.entries;
    }

    public static SegmentTable2 create4(PageContext context, ByteBuffer3 buffer) {
        return new SegmentTable2(context, buffer);
    }

    private void loadEntries(AnnotationSettings source) {
        // A null source gives an empty map instead of leaving the field null, so later calls do
        // not try to load again.
        this.entries = new TreeMap<>();
        if (source != null) {
            for (Item item : new ItemSource2(this.getSettings(), source, null)) {
                // TreeMap.put replaces any earlier item with an equal key, so the last such item
                // from the source is kept.
                this.entries.put(item.getKey(), item);
            }
        }

    }

    public Item getOrCreate(int category, int rank, int index, int code) {
        StyleKey key = new StyleKey(category, rank, index, code);
        Item record = (Item)this.getEntries().get(key);
        if (record == null) {
            // A new record starts with an empty data array and is stored right away, so a later
            // call with the same four values returns the same object.
            record = new Item(key.category, key.rank, key.index, key.code, new byte[0]);
            this.getEntries().put(key, record);
        }

        return record;
    }

    @Override
    public int getCount() {
        int count;
        // Reads the field directly, so an unloaded table counts as 0 without triggering a load.
        // For example, two entries holding 3 and 5 data bytes give 2 * 12 + 6 + 8 = 38.
        if (this.entries != null && this.entries.size() != 0) {
            count = this.entries.size() * 12 + 6;

            for (Map.Entry<StyleKey, Item> entry : this.entries.entrySet()) {
                count = entry.getValue().getData().length + count;
            }
        } else {
            count = 0;
        }

        return count;
    }

    public boolean removeEntry(int category, int rank, int index, int code) {
        StyleKey key = new StyleKey(category, rank, index, code);
        Item removed = (Item)this.getEntries().remove(key);
        return removed != null;
    }

    @Override
    public void notifyChanged() {
        // With the map gone and the wrapper inactive, the next getEntries call reloads from the
        // source. Any additions or removals made since the last load are lost.
        this.entries = null;
        super.setActive(false);
    }

    public void discard() {
        this.entries = null;
        setActive(false);
    }

    // Layout: 6-byte header, 12-byte record per entry, then the entry data
    @Override
    public int fillBuffer(ByteBuffer3 buffer) {
        // Data starts after the header and all records, so three entries put it at 3 * 12 + 6 =
        // 42. The field is read directly, so entries must already be loaded.
        int dataStart = this.entries.size() * 12 + 6;
        buffer.putShort(0, 0);
        buffer.putShort(2, this.entries.size());
        buffer.putShort(4, dataStart);
        int dataOffset = 0;
        int position = 6;

        for (Map.Entry<StyleKey, Item> entry : this.entries.entrySet()) {
            StyleKey key = entry.getKey();
            Item value = entry.getValue();
            buffer.putShort(position + 0, key.getCategory());
            buffer.putShort(position + 2, key.getRank());
            buffer.putShort(position + 4, key.getIndex());
            buffer.putShort(position + 6, key.getCode());
            buffer.putShort(position + 8, value.getData().length);
            // The stored offset is relative to the start of the data area, not to the start of the
            // buffer.
            buffer.putShort(position + 10, dataOffset);
            // An entry with no data writes nothing and leaves dataOffset unchanged, so its record
            // holds the same offset as the next entry's record.
            if (value.getData().length > 0) {
                dataOffset = buffer.putBytes(dataOffset + dataStart, value.getData()) + dataOffset;
            }
            position += 12;
        }

        return dataOffset + dataStart;
    }

    public void clearEntries() {
        this.getEntries().clear();
    }

    @Override
    public boolean hasCapacity() {
        // Like getCount, this reads the field without loading, so an unloaded or empty table
        // reports false.
        return this.entries != null && this.entries.size() != 0;
    }

    public int entryCount() {
        return this.getEntries().size();
    }

    public boolean containsEntry(int category, int rank, int index, int code) {
        StyleKey key = new StyleKey(category, rank, index, code);
        return this.getEntries().containsKey(key);
    }

    @Override
    public ItemSource2 createItem(AnnotationSettings source) {
        return new ItemSource2(this.getSettings(), source, null);
    }
}
