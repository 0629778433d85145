/*
 * Builds and maintains an ordered list of SubtableRange segments read from a ReaderSource, along
 * with header, trailer and scalar settings copied from an EntryRef. The constructor reads one
 * RecordHeader2 per segment. buildLevel turns each header into an entry list, choosing the
 * container by the layout's level type, and buildEntry fills it with records chosen by the
 * layout's entry type. setItem, insertItem and removeItem then edit the list, keep count equal to
 * its size and call recomputeLevels to refresh minLevel and maxLevel. getItem, setItem, insertItem
 * and the header and trailer accessors copy deeply, so values passed in or returned through them
 * are not the stored objects.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ItemList3 implements DeepCloneable {
    public byte mode;
    public VerticalLineMetrics header;
    public byte version;
    public byte kind;
    public HorizontalLineMetrics trailer;
    public byte extra;
    /**
     * Number of segments, always compared as unsigned 32-bit; insertItem and removeItem adjust it
     * by hand so it stays equal to the size of items.
     */
    public long count;
    public ArrayList items;
    public long flags;
    /**
     * Lowest first index and highest last index over all segments, copied from the EntryRef at
     * construction and recomputed after every edit.
     */
    public int minLevel;
    public int maxLevel;

    /**
     * Leaves every field unset; deepClone uses it and then fills each field itself.
     */
    public ItemList3() {

    }

    /**
     * Reads ref.count headers from source and builds one segment per header, in header order;
     * count is taken as unsigned 32-bit, so the list is presized to that many slots.
     */
    public ItemList3(ReaderSource source, EntryRef ref) {
        this.count = ref.count;
        this.items = new ArrayList((int) (this.count & 0xFFFFFFFFL));
        RecordHeader2[] headers = source.readHeaders(ref);
        for (int i = 0, j = 0; i < (this.count & 0xFFFFFFFFL); i++, j++) {
            // Each segment keeps the header's flags and offset, which buildLevel treats as the
            // first and last entry index.
            AbstractChecksumList entryList = buildLevel(source, ref, headers[j]);
            SubtableRange segment = new SubtableRange(headers[j].flags, headers[j].offset, entryList);
            msArrayList.add(this.items, segment);
            // Reads the header's layout again after the segment is built, then shifts the header's
            // timestamp by ref.timestampOffset, both taken as unsigned 32-bit; the shifted value
            // is written into the headers array, not into the segment.
            source.readLayout(ref, headers[j]);
            headers[j].timestamp = (headers[j].timestamp & 0xFFFFFFFFL) + (ref.timestampOffset & 0xFFFFFFFFL);
        }
        this.flags = ref.flags;
        // setTrailer and setHeader store deep clones, so later changes to ref's objects don't
        // reach this list.
        this.setTrailer(ref.trailer);
        this.setHeader(ref.header);
        this.minLevel = ref.minLevel;
        this.maxLevel = ref.maxLevel;
        this.setVersion(ref.version);
        this.setExtra(ref.extra);
        this.setMode(ref.mode);
        this.setKind(ref.kind);
    }

    /**
     * Reads one record for entryIndex through tableReader and wraps it in the class for the
     * layout's entry type: types 1, 2 and 8 start with a TableHeader2, types 6, 7 and 9 with a
     * HeaderRecord, and type 5 has table data only; an entry type without a case yields null.
     */
    private OpenTypeTable buildEntry(OpenTypeTableReader tableReader, Layout2 layout, long entryIndex, long baseIndex) {
        OpenTypeTable table = null;

        switch (layout.descriptor.entryType) {
            case 5: {
                table = new Type5Record(tableReader.readTableData(layout, entryIndex, baseIndex));
                break;
            }
            case 1: {
                TableHeader2 headerRecord = tableReader.readHeaderRecord(layout, entryIndex, baseIndex);
                table = new Type1Record(headerRecord, tableReader.readTableData(layout, entryIndex, baseIndex));
                break;
            }
            case 2: {
                TableHeader2 headerRecord = tableReader.readHeaderRecord(layout, entryIndex, baseIndex);
                table = new PatternData(headerRecord, tableReader.readTableData(layout, entryIndex, baseIndex));
                break;
            }
            // Types 9 and 8 take the number of location entries from the low 16 bits of
            // indexValue, so 0x00010003 reads entries 0, 1 and 2, while the full indexValue is
            // still passed to the record.
            case 9: {
                HeaderRecord header = tableReader.readNameRecord(layout, entryIndex, baseIndex);
                int indexValue = tableReader.readIndexValue(layout, entryIndex, baseIndex);
                ArrayList list = new ArrayList(indexValue & 0xFFFF);
                for (long i = 0; i < (indexValue & 0xFFFF); i++) {
                    msArrayList.add(list, tableReader.readLocationEntry(layout, entryIndex, baseIndex, i));
                }
                table = new Type9Record(header, indexValue, list);
                break;
            }
            case 8: {
                TableHeader2 headerRecord = tableReader.readHeaderRecord(layout, entryIndex, baseIndex);
                int indexValue = tableReader.readIndexValue(layout, entryIndex, baseIndex);
                ArrayList list = new ArrayList(indexValue & 0xFFFF);
                for (long i = 0; i < (indexValue & 0xFFFF); i++) {
                    msArrayList.add(list, tableReader.readLocationEntry(layout, entryIndex, baseIndex, i));
                }
                table = new ClassRangeTable(headerRecord, indexValue, list);
                break;
            }
            case 6: {
                HeaderRecord header = tableReader.readNameRecord(layout, entryIndex, baseIndex);
                table = new Type6Record(header, tableReader.readTableData(layout, entryIndex, baseIndex));
                break;
            }
            case 7: {
                HeaderRecord header = tableReader.readNameRecord(layout, entryIndex, baseIndex);
                table = new Type7Record(header, tableReader.readTableData(layout, entryIndex, baseIndex));
                break;
            }
        }

        return table;
    }

    /**
     * Reads the header's layout and builds its entries into the container for the layout's level
     * type; a level type without a case returns null, and the constructor still wraps that null in
     * a segment.
     */
    private AbstractChecksumList buildLevel(ReaderSource source, EntryRef ref, RecordHeader2 header) {
        AbstractChecksumList entryList = null;
        Layout2 layout = source.readLayout(ref, header);
        OpenTypeTableReader tableReader = source.getTableReader();

        switch (layout.descriptor.levelType) {
            // Level types 3, 1 and 2 walk a contiguous range, from the low 16 bits of header.flags
            // through the low 16 bits of header.offset inclusive. Flags 10 and offset 12 give
            // entries 10, 11 and 12, and an offset below flags gives none.
            case 3: {
                ArrayList list = new ArrayList();
                for (long i = header.flags & 0xFFFF; (i & 0xFFFFFFFFL) <= (header.offset & 0xFFFF); i++) {
                    msArrayList.add(list, buildEntry(tableReader, layout, i, header.flags));
                }
                entryList = new IndexedEntryList(layout.descriptor.levelType, layout.descriptor.entryType, list);
                break;
            }
            case 1: {
                ArrayList list = new ArrayList();
                for (long i = header.flags & 0xFFFF; (i & 0xFFFFFFFFL) <= (header.offset & 0xFFFF); i++) {
                    msArrayList.add(list, buildEntry(tableReader, layout, i, header.flags));
                }
                entryList = new EntryList4(layout.descriptor.levelType, layout.descriptor.entryType, list);
                break;
            }
            // Level type 5 reads one code per position up to the layout's count and uses each code
            // as the entry index; the codes list lines up index by index with the entry list.
            case 5: {
                ArrayList list = new ArrayList();
                long baseOffset = (((Format5Layout) layout).transientCount);
                HeaderRecord nameRecord = (((Format5Layout) layout).metrics);
                ArrayList codes = new ArrayList();
                // i and j advance together, so i only serves the unsigned bound check for position
                // j.
                for (long i = 0, j = 0; (i & 0xFFFFFFFFL) < (((Format5Layout) layout).count & 0xFFFFFFFFL); i = j + 1, j++) {
                    int code = (((Format5Layout) layout).readCode(j));
                    msArrayList.add(codes, code);
                    msArrayList.add(list, buildEntry(tableReader, layout, code, header.flags));
                }
                entryList = new PageTable(layout.descriptor.levelType, layout.descriptor.entryType, list, baseOffset, nameRecord, codes);
                break;
            }
            // Level type 4 does the same with the offset of each entry read from the layout,
            // narrowed to int and used as the entry index.
            case 4: {
                ArrayList list = new ArrayList();
                ArrayList codes = new ArrayList();
                for (long i = 0, j = 0; (i & 0xFFFFFFFFL) < (((XrefEntryReader) layout).entryCount & 0xFFFFFFFFL); i = j + 1, j++) {
                    int rec = (int) ((XrefEntryReader) layout).readEntry(j).offset;
                    msArrayList.add(codes, rec);
                    msArrayList.add(list, buildEntry(tableReader, layout, rec, header.flags));
                }
                entryList = new Type4Container(layout.descriptor.levelType, layout.descriptor.entryType, list, codes);
                break;
            }
            // Level type 2 uses the same range as types 3 and 1 and also hands the layout's
            // entrySize and metrics to its container.
            case 2: {
                ArrayList list = new ArrayList();

                for (long i = header.flags & 0xFFFF; (i & 0xFFFFFFFFL) <= (header.offset & 0xFFFF); i++) {
                    msArrayList.add(list, buildEntry(tableReader, layout, i, header.flags));
                }
                long baseValue = ((Format2Layout) layout).entrySize;
                entryList = new Type2Container(layout.descriptor.levelType, layout.descriptor.entryType, list, baseValue, ((Format2Layout) layout).metrics);
                break;
            }
        }

        return entryList;
    }

    /**
     * Scans all count segments, keeping the flags value with the smallest low 16 bits and the
     * offset value with the largest low 16 bits. The minimum starts from the first item and the
     * maximum from zero, so offsets 3 and 7 give maxLevel 7. The whole value is stored, not only
     * its low 16 bits.
     */
    private void recomputeLevels() {
        int i = ((RecordHeader2) items.get(0)).flags;
        int i1 = 0;
        for (int j = 0; j < (getCount() & 0xFFFFFFFFL); j++) {
            if ((((RecordHeader2) items.get(j)).flags & 0xFFFF) < (i & 0xFFFF)) {
                i = ((RecordHeader2) items.get(j)).flags;
            }
            i1 = ((((RecordHeader2) items.get(j)).offset & 0xFFFF) > (i1 & 0xFFFF)) ? ((RecordHeader2) items.get(j)).offset : i1;
        }
        this.minLevel = i;
        this.maxLevel = i1;
    }

    /**
     * Returns a deep clone, so changes to the result leave the stored segment alone; an index at
     * or past count is rejected.
     */
    public SubtableRange getItem(int index) {
        if (index >= (getCount() & 0xFFFFFFFFL)) {
            throw new IllegalArgumentException(ListUtil.decode(""));
        }
        return (SubtableRange) ((SubtableRange) items.get(index)).deepClone();
    }

    public long getFlags() {
        return this.flags;
    }

    /**
     * Stores a deep clone of the argument and refreshes the levels; a null segment or an index at
     * or past count throws before anything changes.
     */
    public boolean setItem(int index, SubtableRange segment) {
        if (segment == null) {
            throw new NullPointerException(ListUtil.decode(""));
        }
        if (index >= (getCount() & 0xFFFFFFFFL)) {
            throw new IllegalArgumentException(SectorUtil.decode(""));
        }
        items.set(index, segment.deepClone());
        recomputeLevels();
        return true;
    }

    public void setFlags(long value) {
        this.flags = value;
    }

    public byte getExtra() {
        return extra;
    }

    public int getMinLevel() {
        return this.minLevel;
    }

    public void setHeader(VerticalLineMetrics value) {
        header = (VerticalLineMetrics) value.deepClone();
    }

    /**
     * Unlike setItem, index may equal count, which appends; count rises by one before the levels
     * are recomputed so the scan covers the new segment.
     */
    public boolean insertItem(int index, SubtableRange segment) {
        if (segment == null) {
            throw new NullPointerException(ListUtil.decode(""));
        }
        if (index > (getCount() & 0xFFFFFFFFL)) {
            throw new IllegalArgumentException(SectorUtil.decode(""));
        }
        items.add(index, (segment).deepClone());
        count += 1;
        recomputeLevels();
        return true;
    }

    public long getCount() {
        return this.count;
    }

    public HorizontalLineMetrics getTrailer() {
        return (HorizontalLineMetrics) this.trailer.deepClone();
    }

    public byte getKind() {
        return this.kind;
    }

    public void setVersion(byte value) {
        this.version = value;
    }

    /**
     * Copies items deeply; because the header and trailer getters and setters each clone, the copy
     * shares no header or trailer object with this list.
     */
    @Override
    public Object deepClone() {
        ItemList3 list = new ItemList3();
        list.count = this.count;
        list.items = (ArrayList) items.deepClone();
        list.setTrailer(this.getTrailer());
        list.setHeader(this.getHeader());
        list.setFlags(this.getFlags());
        list.minLevel = this.minLevel;
        list.maxLevel = this.maxLevel;
        list.setVersion(this.getVersion());
        list.setExtra(this.getExtra());
        list.setMode(this.getMode());
        list.setKind(this.getKind());
        return list;
    }

    /**
     * For each segment, adds 8 plus its record's computeLocalChecksum result, wrapping the running
     * total to 32 bits around each addition of 8; records returning 100 and 20 give 8 + 100 + 8 +
     * 20 = 136.
     */
    public long computeSize() {
        long totalSize = 0;

        for (int i = 0, j = 0; i < (getCount() & 0xFFFFFFFFL); i = j + 1, j++) {
            long l = (((SubtableRange) items.get(j)).getRecord()).computeLocalChecksum();
            totalSize = (totalSize & 0xFFFFFFFFL) + 8 & 0xFFFFFFFFL;
            totalSize += (l & 0xFFFFFFFFL);
        }

        return totalSize;
    }

    public void setTrailer(HorizontalLineMetrics value) {
        this.trailer = (HorizontalLineMetrics) value.deepClone();
    }

    public byte getVersion() {
        return this.version;
    }

    /**
     * Removes the segment and lowers count by one so it still matches the list size before the
     * levels are refreshed.
     */
    public boolean removeItem(int index) {
        if (index >= (getCount() & 0xFFFFFFFFL)) {
            throw new IllegalArgumentException(SectorUtil.decode(""));
        }
        items.remove(index);
        count -= 1;
        recomputeLevels();
        return true;
    }

    public void setKind(byte value) {
        this.kind = value;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    public byte getMode() {
        return this.mode;
    }

    public void setMode(byte value) {
        this.mode = value;
    }

    public void setExtra(byte value) {
        this.extra = value;
    }

    public VerticalLineMetrics getHeader() {
        return (VerticalLineMetrics) this.header.deepClone();
    }
}
