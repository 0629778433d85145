/*
 * Holds a table's records keyed by platform ID and encoding ID, read lazily from a sector whose
 * ushort at offset 2 gives the record count. entries() loads the map on first use and then
 * activates the collection. notifyChanged drops the map, so the next access reads the source
 * again. getCount and fillBuffer size and write a 4-byte header, then 8 bytes per record, then
 * each entry's own data after the record array.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RecordTable4 extends AbstractWrapperCollection<EntryTable2> {
    /**
     * Null means not loaded. getCount and hasCapacity read it directly and treat null as nothing,
     * while fillBuffer needs it loaded first, for example through entries().
     */
    private Map<CmapKey, ObjectEntry2<? extends EntryItem>> entryMap;
    private int flags = 0;

    public RecordTable4(PageContext owner, AnnotationSettings sector) {
        super(owner, sector);
    }

    public RecordTable4(PageContext owner, ByteBuffer3 buffer) {
        super(owner, buffer);
    }

    private static int countEntries(AnnotationSettings sector) {
        // A null sector counts as zero records, so readEntry then rejects every index.
        return sector == null ? 0 : sector.readUShort(2);
    }

    public static ObjectEntry2<? extends EntryItem> readEntry(AnnotationSettings sector, int index) {
        if (index >= 0 && index < countEntries(sector)) {
            int platformID = sector.readUShort(EntryTable2.getEntryOffset(index) + 0);
            int encodingID = sector.readUShort(EntryTable2.getEntryOffset(index) + 2);
            int offset = sector.readInt(EntryTable2.getEntryOffset(index) + 4);
            CmapKey header = CmapKey.of(platformID, encodingID);
            return ObjectEntry2.createFromType(sector, offset, header);
        } else {
            throw new IndexOutOfBoundsException(Crc32.decodeString(""));
        }
    }

    public static RecordTable4 open(PageContext pager, ByteBuffer3 data) {
        return new RecordTable4(pager, data);
    }

    private void loadEntries(AnnotationSettings source) {
        this.entryMap = new HashMap();
        int numEntries = countEntries(source);

        for(int i = 0; i < numEntries; ++i) {
            ObjectEntry2 entry = readEntry(source, i);
            // Records with the same CmapKey collapse into one: the later record replaces the
            // earlier one in the map.
            this.entryMap.put(entry.getHeader(), entry);
        }

    }

    private Map<CmapKey, ObjectEntry2<? extends EntryItem>> entries() {
        if (this.entryMap != null) {
            return this.entryMap;
        } else {
            // The map is filled before activate runs, and entries() returns the same map until
            // notifyChanged clears it.
            this.loadEntries(this.currentSource());
            this.activate();
            return this.entryMap;
        }
    }

    public ObjectEntry2<? extends EntryItem> addEntry(CmapKey key, CellFlags type) {
        ObjectEntry2<? extends EntryItem> entry = ObjectEntry2.createEmpty(type, key);
        // Replaces any entry already stored under the same key.
        this.entries().put(key, entry);
        return entry;
    }

    public Iterator<? extends ObjectEntry2<? extends EntryItem>> entryIterator() {
        return this.entries().values().iterator();
    }

    public void setFlags(int value) {
        this.flags = value;
    }

    public ObjectEntry2<? extends EntryItem> addEntryFromStream(CmapKey key, AnnotationSettings in) throws IOException {
        ByteBuffer3 bytes = ByteBuffer3.allocate(in.getLength());
        in.copyTo(bytes);
        ObjectEntry2<? extends EntryItem> entry = ObjectEntry2.createFromType(bytes, 0, key);
        this.entries().put(key, entry);
        return entry;
    }

    @Override
    public int getCount() {
        if (this.entryMap != null && !this.entryMap.isEmpty()) {
            int entryCount = this.entryMap.size();
            // Example: two entries of sizes 10 and 20 give 4 + 8 * 2 + 30 = 50. If one entry
            // reports -20, the result is -50. The check runs after each entry and starts from the
            // map size, which is positive at that point.
            int sum = 4 + 8 * entryCount;
            boolean flag = false;

            // a non-positive child size marks the whole result as negative
            for(Iterator<ObjectEntry2<? extends EntryItem>> iterator = this.entryMap.values().iterator(); iterator.hasNext(); flag |= entryCount <= 0) {
                ObjectEntry2<? extends EntryItem> entry = iterator.next();
                entryCount = entry.getCount();
                sum += Math.abs(entryCount);
            }

            return flag ? -sum : sum;
        } else {
            return 0;
        }
    }

    @Override
    public void notifyChanged() {
        this.entryMap = null;
        super.setActive(false);
    }

    @Override
    public EntryTable2 createItem(AnnotationSettings sector) {
        return new EntryTable2(this.getSettings(), sector, null);
    }

    public ObjectEntry2<? extends EntryItem> getEntry(CmapKey key) {
        return (ObjectEntry2)this.entries().get(key);
    }

    @Override
    public int fillBuffer(ByteBuffer3 dest) {
        // The sizes returned by the put calls advance offset, so child data starts just past the
        // header and the record array. Each record gets the current data offset before that
        // entry's data is written there. Records come out in HashMap order, not sorted by key. The
        // return value is the total number of bytes written.
        int offset = dest.putShort(0, this.getFlags());
        offset += dest.putShort(2, this.entryMap.size());
        int childBufferOffset = offset + 8 * this.entryMap.size();

        for (ObjectEntry2<? extends EntryItem> entry : this.entryMap.values()) {
            offset += dest.putShort(offset, entry.getOffset());
            offset += dest.putShort(offset, entry.getSize());
            offset += dest.putInt(offset, childBufferOffset);
            childBufferOffset += entry.fillBuffer(dest.slice(childBufferOffset));
        }

        return childBufferOffset;
    }

    @Override
    public boolean hasCapacity() {
        // True only when the map is loaded and every entry has capacity. An unloaded table reports
        // false, and a loaded empty one reports true.
        if (this.entryMap != null) {
            Iterator var1 = this.entryMap.values().iterator();

            while(var1.hasNext()) {
                ObjectEntry2<? extends EntryItem> entry = (ObjectEntry2)var1.next();
                if (!entry.hasCapacity()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public int size2() {
        // Loads the map if needed, unlike getCount, which only looks at an already loaded map.
        return this.entries().size();
    }

    public int getFlags() {
        return this.flags;
    }
}
