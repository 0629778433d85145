/*
 * Parses a table made of a version, an unsigned 32-bit item count and one ItemList3 per item, lets
 * callers edit that item list, and writes it back out. The constructor reads everything from a
 * ReaderSource. insert, replace and remove change the items list and set the inherited modified
 * flag, and insert and remove also keep count in step with the list. serialize builds two buffers.
 * The first is a directory: an 8-byte header, one 48-byte entry per item, then each item's segment
 * tables and record headers. The second is a data buffer holding the records' bytes; serialize
 * passes it to the table loader and returns a new ReaderSource wrapping the directory.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ElementList4 extends TableBase {
    /**
     * Taken from the source after the version and count are read; serialize casts its table loader
     * to TableWriter5 to store the data buffer.
     */
    public OpenTypeTableReader table;
    public FontVersion header;
    /**
     * Treated as unsigned 32-bit everywhere through the 4294967295L mask; insert adds one and
     * remove subtracts one, matching the change to items.
     */
    public long count;
    /**
     * Position in this list is the index the public methods take and the order of directory
     * entries in serialize.
     */
    public ArrayList items;

    /**
     * Calls the source in a fixed order: version, then count, then table reader, then one entry
     * reference per index from 0 to count-1, each turned into an ItemList3. A count of 0 leaves
     * items empty.
     */
    public ElementList4(ReaderSource source) {
        this.table = null;
        this.header = source.readVersion();
        this.count = source.readCount();
        this.table = source.getTableReader();
        // The initial capacity is the unsigned count cast to int.
        this.items = new ArrayList((int) (this.count & 4294967295L));

        for (long index = 0L; (index & 4294967295L) < (this.count & 4294967295L); ++index) {
            EntryRef ref = source.getEntryRef(index);
            msArrayList.add(this.items, new ItemList3(source, ref));
        }

    }

    /**
     * Copies one record into the data buffer at offset, choosing the layout by type. Types 1, 2
     * and 8 write a five-field header and put their payload or ranges after it. Type 5 writes only
     * raw bytes. Types 6, 7 and 9 write an eight-field header. Offsets are masked to unsigned
     * 32-bit before adding.
     */
    private void writeRecord(TableWriter3 writer, long offset, OpenTypeTable record, int type) {
        switch (type) {
            case 1: {
                Type1Record type1 = (Type1Record) record;
                writer.writeByte(type1.getHeader().id, offset);
                writer.writeByte(type1.getHeader().flags, (4294967295L & offset) + 1L);
                writer.writeUInt16(type1.getHeader().offset, (4294967295L & offset) + 2L);
                writer.writeUInt16(type1.getHeader().reserved, (4294967295L & offset) + 3L);
                writer.writeByte(type1.getHeader().size, (4294967295L & offset) + 4L);
                // The payload starts at offset+5, and System.arraycopy throws
                // IndexOutOfBoundsException unless offset+5 plus the payload length fits inside
                // the writer's buffer.
                System.arraycopy(type1.getBytes(), 0, writer.getBuffer(), (int) (4294967295L & offset) + 5, type1.getBytes().length);
                break;
            }
            case 2: {
                PatternData pattern = (PatternData) record;
                writer.writeByte(pattern.getTemplate().id, offset);
                writer.writeByte(pattern.getTemplate().flags, (4294967295L & offset) + 1L);
                writer.writeUInt16(pattern.getTemplate().offset, (4294967295L & offset) + 2L);
                writer.writeUInt16(pattern.getTemplate().reserved, (4294967295L & offset) + 3L);
                writer.writeByte(pattern.getTemplate().size, (4294967295L & offset) + 4L);
                System.arraycopy(pattern.getBytes(), 0, writer.getBuffer(), (int) (4294967295L & offset) + 5, pattern.getBytes().length);
                break;
            }
            // Types 3, 4 and any value not listed write nothing, leaving those positions of the
            // buffer as they were.
            case 3:
            case 4:
            default:
                break;
            case 5: {
                Type5Record type5 = (Type5Record) record;
                // Type 5 has no header, so its bytes begin exactly at offset.
                System.arraycopy(type5.getBytes(), 0, writer.getBuffer(), (int) (4294967295L & offset), type5.getBytes().length);
                break;
            }
            case 6: {
                Type6Record type6 = (Type6Record) record;
                writer.writeByte(type6.getHeader().tag, offset);
                writer.writeByte(type6.getHeader().flags, (4294967295L & offset) + 1L);
                writer.writeUInt16(type6.getHeader().size, (4294967295L & offset) + 2L);
                writer.writeUInt16(type6.getHeader().offset, (4294967295L & offset) + 3L);
                writer.writeByte(type6.getHeader().length, (4294967295L & offset) + 4L);
                writer.writeUInt16(type6.getHeader().checksum, (4294967295L & offset) + 5L);
                writer.writeUInt16(type6.getHeader().id, (4294967295L & offset) + 6L);
                writer.writeByte(type6.getHeader().reserved, (4294967295L & offset) + 7L);
                // With eight header fields, the payload of types 6 and 7 starts at offset+8 rather
                // than offset+5.
                System.arraycopy(type6.getBytes(), 0, writer.getBuffer(), (int) (4294967295L & offset) + 8, type6.getBytes().length);
                break;
            }
            case 7: {
                Type7Record type7 = (Type7Record) record;
                writer.writeByte(type7.getHeader().tag, offset);
                writer.writeByte(type7.getHeader().flags, (4294967295L & offset) + 1L);
                writer.writeUInt16(type7.getHeader().size, (4294967295L & offset) + 2L);
                writer.writeUInt16(type7.getHeader().offset, (4294967295L & offset) + 3L);
                writer.writeByte(type7.getHeader().length, (4294967295L & offset) + 4L);
                writer.writeUInt16(type7.getHeader().checksum, (4294967295L & offset) + 5L);
                writer.writeUInt16(type7.getHeader().id, (4294967295L & offset) + 6L);
                writer.writeByte(type7.getHeader().reserved, (4294967295L & offset) + 7L);
                System.arraycopy(type7.getBytes(), 0, writer.getBuffer(), (int) (4294967295L & offset) + 8, type7.getBytes().length);
                break;
            }
            case 8: {
                ClassRangeTable ranges = (ClassRangeTable) record;
                writer.writeByte(ranges.getHeader().id, offset);
                writer.writeByte(ranges.getHeader().flags, (4294967295L & offset) + 1L);
                writer.writeUInt16(ranges.getHeader().offset, (4294967295L & offset) + 2L);
                writer.writeUInt16(ranges.getHeader().reserved, (4294967295L & offset) + 3L);
                writer.writeByte(ranges.getHeader().size, (4294967295L & offset) + 4L);
                // A zero byte at offset+5 comes before the 16-bit range count written at offset+6.
                writer.writeByte((byte) 0, (4294967295L & offset) + 5L);
                writer.writeInt16(ranges.getCount(), (4294967295L & offset) + 5L + 1L);

                // Ranges use a 4-position stride from offset+8, and index and count are compared
                // as unsigned 16-bit values. For example, the range at index 2 starts at
                // offset+16.
                for (int index = 0; (index & '\uffff') < (ranges.getCount() & '\uffff'); ++index) {
                    RangeRecord range = ranges.getItem(index);
                    writer.writeInt16(range.startValue, (4294967295L & offset) + 5L + 3L + (long) (index & '\uffff') * 4L);
                    writer.writeUInt16(range.endValue, (4294967295L & offset) + 5L + 3L + (long) (index & '\uffff') * 4L + 2L);
                    writer.writeUInt16(range.startIndex, (4294967295L & offset) + 5L + 3L + (long) (index & '\uffff') * 4L + 3L);
                }
                break;
            }
            case 9: {
                Type9Record type9 = (Type9Record) record;
                writer.writeByte(type9.getHeader().tag, offset);
                writer.writeByte(type9.getHeader().flags, (4294967295L & offset) + 1L);
                writer.writeUInt16(type9.getHeader().size, (4294967295L & offset) + 2L);
                writer.writeUInt16(type9.getHeader().offset, (4294967295L & offset) + 3L);
                writer.writeByte(type9.getHeader().length, (4294967295L & offset) + 4L);
                writer.writeUInt16(type9.getHeader().checksum, (4294967295L & offset) + 5L);
                writer.writeUInt16(type9.getHeader().id, (4294967295L & offset) + 6L);
                writer.writeByte(type9.getHeader().reserved, (4294967295L & offset) + 7L);
                // Type 9 puts its count at offset+8 and its ranges from offset+10 with a stride of
                // 4, so the range at index 1 starts at offset+14.
                writer.writeInt16(type9.getCount(), (4294967295L & offset) + 8L);

                for (int index = 0; (index & '\uffff') < (type9.getCount() & '\uffff'); ++index) {
                    RangeRecord range = type9.getItem(index);
                    writer.writeInt16(range.startValue, (4294967295L & offset) + 8L + 2L + (long) (index & '\uffff') * 4L);
                    writer.writeUInt16(range.endValue, (4294967295L & offset) + 8L + 2L + (long) (index & '\uffff') * 4L + 2L);
                    writer.writeUInt16(range.startIndex, (4294967295L & offset) + 8L + 2L + (long) (index & '\uffff') * 4L + 3L);
                }
                break;
            }
        }

    }

    /**
     * Accepts index from 0 through count inclusive, so index equal to count appends. It stores
     * item.deepClone() rather than item, throws NullPointerException for a null item and
     * IllegalArgumentException past the end, and returns true in every other case.
     */
    public boolean insert(long index, ItemList3 item) {
        if (item == null) {
            throw new NullPointerException(ErrorMessages4.decodeString(""));
        } else if ((index & 4294967295L) > (this.count & 4294967295L)) {
            throw new IllegalArgumentException(ExecutionContext.xorDecode(""));
        } else {
            this.items.add((int) (index & 4294967295L), item.deepClone());
            ++this.count;
            this.modified = true;
            return true;
        }
    }

    /**
     * The index must be below count. The stored element becomes item.deepClone(), and count is
     * unchanged.
     */
    public boolean replace(int index, ItemList3 item) {
        if (item == null) {
            throw new NullPointerException(ErrorMessages4.decodeString(""));
        } else if ((long) index >= (this.count & 4294967295L)) {
            throw new IllegalArgumentException(ExecutionContext.xorDecode(""));
        } else {
            this.items.set(index, item.deepClone());
            this.modified = true;
            return true;
        }
    }

    /**
     * Checks the index range first, then refuses to remove when exactly one item is left, so this
     * method cannot empty the list.
     */
    public boolean remove(long index) {
        if ((index & 4294967295L) >= (this.count & 4294967295L)) {
            throw new IllegalArgumentException(ErrorMessages4.decodeString(""));
        } else if ((this.count & 4294967295L) == 1L) {
            throw new IllegalArgumentException(ExecutionContext.xorDecode(""));
        } else {
            this.items.remove((int) (index & 4294967295L));
            --this.count;
            this.modified = true;
            return true;
        }
    }

    /**
     * Returns a deep clone of the stored element. To change the stored item, pass the edited
     * result to replace.
     */
    public ItemList3 getEntry(int index) {
        if ((long) index >= (this.count & 4294967295L)) {
            throw new IllegalArgumentException(ExecutionContext.xorDecode(""));
        } else {
            return (ItemList3) ((ItemList3) this.items.get(index)).deepClone();
        }
    }

    /**
     * Runs in two sizing passes and then one writing pass. The directory size is 8 plus 48 plus
     * computeSize for each item. The data size is 4 plus the computeChecksum value of every
     * segment's record. The writing pass fills the header, the item entries, the segment tables
     * and the record headers in the directory, and sends the record bytes to dataWriter at the
     * running dataOffset. dataWriter is handed to the table loader only after every item is
     * written.
     */
    @Override
    public TableData serialize() {
        // size of the directory: 8-byte header, 48 bytes per item plus each item's own size
        long tableSize = 8L;

        // For example, two items whose computeSize values are 100 and 60 give 8 + (48+100) +
        // (48+60) = 264.
        for (int i = 0; (i & '\uffff') < (this.count & 4294967295L); ++i) {
            tableSize = ((tableSize & 4294967295L) + 48L & 4294967295L)
                    + (((ItemList3) this.items.get(i & '\uffff')).computeSize() & 4294967295L);
        }

        TableWriter3 writer = new TableWriter3(tableSize);
        // size of the record data written to the separate table
        long dataSize = 4L;

        // Sums over every segment of every item, so an item with no segments adds nothing.
        for (int i = 0; (i & '\uffff') < (this.count & 4294967295L); ++i) {
            ItemList3 item = (ItemList3) this.items.get(i & '\uffff');

            for (int j = 0; (long) j < (item.getCount() & 4294967295L); ++j) {
                long recordSize = item.getItem(j).getRecord().computeChecksum();
                dataSize = (recordSize & 4294967295L) + (dataSize & 4294967295L);
            }
        }

        TableWriter3 dataWriter = new TableWriter3(dataSize);
        // The version goes at position 0 and the count at position 4, which fills the 8-byte
        // header.
        writer.writeFontVersion(this.header, 0L);
        writer.writeUInt32(this.count, 4L);
        // The first item's segment area starts right after all directory entries. With count 2,
        // that is 8 + 96 = 104.
        long segmentOffset = 8L + 48L * (this.count & 4294967295L);
        long dataOffset = 4L;

        for (int i = 0; (i & '\uffff') < (this.count & 4294967295L); ++i) {
            ItemList3 item = (ItemList3) this.items.get(i & '\uffff');
            // Entry i begins at 8 + 48*i, so item 0 is at 8 and item 1 at 56.
            long entryOffset = (i & '\uffff') * 48 + 8;
            // Each entry begins with the absolute start of the item's segment area, its
            // computeSize, its segment count and its flags, at +0, +4, +8 and +12.
            writer.writeUInt32(segmentOffset, entryOffset);
            writer.writeUInt32(item.computeSize(), (4294967295L & entryOffset) + 4L);
            writer.writeUInt32(item.getCount(), (4294967295L & entryOffset) + 8L);
            writer.writeUInt32(item.getFlags(), (4294967295L & entryOffset) + 12L);
            writer.writeUInt16(item.getTrailer().trailerA, (4294967295L & entryOffset) + 16L);
            writer.writeUInt16(item.getTrailer().trailerB, (4294967295L & entryOffset) + 16L + 1L);
            writer.writeByte(item.getTrailer().trailerC, (4294967295L & entryOffset) + 16L + 2L);
            writer.writeUInt16(item.getTrailer().trailerD, (4294967295L & entryOffset) + 16L + 3L);
            writer.writeUInt16(item.getTrailer().trailerE, (4294967295L & entryOffset) + 16L + 4L);
            writer.writeUInt16(item.getTrailer().trailerF, (4294967295L & entryOffset) + 16L + 5L);
            writer.writeUInt16(item.getTrailer().trailerG, (4294967295L & entryOffset) + 16L + 6L);
            writer.writeUInt16(item.getTrailer().trailerH, (4294967295L & entryOffset) + 16L + 7L);
            writer.writeUInt16(item.getTrailer().trailerI, (4294967295L & entryOffset) + 16L + 8L);
            writer.writeUInt16(item.getTrailer().trailerJ, (4294967295L & entryOffset) + 16L + 9L);
            writer.writeUInt16(item.getTrailer().trailerK, (4294967295L & entryOffset) + 16L + 10L);
            writer.writeUInt16(item.getTrailer().trailerL, (4294967295L & entryOffset) + 16L + 11L);
            // The header fields start at entry+28. The min and max levels follow at +40 and +42,
            // three byte fields at +44 to +46, and the kind at +47.
            writer.writeUInt16(item.getHeader().headerA, (4294967295L & entryOffset) + 28L);
            writer.writeUInt16(item.getHeader().headerB, (4294967295L & entryOffset) + 28L + 1L);
            writer.writeByte(item.getHeader().headerC, (4294967295L & entryOffset) + 28L + 2L);
            writer.writeUInt16(item.getHeader().headerD, (4294967295L & entryOffset) + 28L + 3L);
            writer.writeUInt16(item.getHeader().headerE, (4294967295L & entryOffset) + 28L + 4L);
            writer.writeUInt16(item.getHeader().headerF, (4294967295L & entryOffset) + 28L + 5L);
            writer.writeUInt16(item.getHeader().headerG, (4294967295L & entryOffset) + 28L + 6L);
            writer.writeUInt16(item.getHeader().headerH, (4294967295L & entryOffset) + 28L + 7L);
            writer.writeUInt16(item.getHeader().headerI, (4294967295L & entryOffset) + 28L + 8L);
            writer.writeUInt16(item.getHeader().headerJ, (4294967295L & entryOffset) + 28L + 9L);
            writer.writeUInt16(item.getHeader().headerK, (4294967295L & entryOffset) + 28L + 10L);
            writer.writeUInt16(item.getHeader().headerL, (4294967295L & entryOffset) + 28L + 11L);
            writer.writeInt16(item.getMinLevel(), (4294967295L & entryOffset) + 40L);
            writer.writeInt16(item.getMaxLevel(), (4294967295L & entryOffset) + 42L);
            writer.writeByte(item.getVersion(), (4294967295L & entryOffset) + 44L);
            writer.writeByte(item.getExtra(), (4294967295L & entryOffset) + 45L);
            writer.writeByte(item.getMode(), (4294967295L & entryOffset) + 46L);
            writer.writeUInt16(item.getKind(), (entryOffset & 4294967295L) + 47L);
            // The segment table uses 8 positions per segment, and record headers follow it. With 3
            // segments and segmentOffset 104, the first record header is at 128.
            long recordOffset = (4294967295L & segmentOffset) + (item.getCount() & 4294967295L) * 8L;

            for (int j = 0; (long) j < (item.getCount() & 4294967295L); ++j) {
                SubtableRange segment = item.getItem(j);
                // Segment table slot j, at segmentOffset + 8*j, holds the start index, the end
                // index, and the record's position relative to segmentOffset. For the first record
                // in the example above, that relative position is 128 - 104 = 24.
                writer.writeInt16(segment.getStartIndex(), (4294967295L & segmentOffset) + j * 8);
                writer.writeInt16(segment.getEndIndex(), (4294967295L & segmentOffset) + 2L + j * 8);
                writer.writeUInt32((4294967295L & recordOffset) - (4294967295L & segmentOffset), (4294967295L & segmentOffset) + 4L + j * 8);
                // The record header holds the record's getCount value, its getLength value, and
                // the absolute dataOffset where its bytes start in dataWriter.
                writer.writeInt16(segment.getRecord().getCount(), recordOffset);
                writer.writeInt16(segment.getRecord().getLength(), (4294967295L & recordOffset) + 2L);
                writer.writeUInt32(dataOffset, (4294967295L & recordOffset) + 4L);
                long written;
                // getCount selects the record layout, and getLength is passed to writeRecord as
                // its type. The variable written collects the bytes this record adds to the data
                // buffer, counted from dataOffset.
                switch (segment.getRecord().getCount()) {
                    case 1: {
                        EntryList4 entries = (EntryList4) segment.getRecord();
                        int index = segment.getStartIndex();
                        written = 0L;

                        // Visits every index from start to end inclusive as unsigned 16-bit
                        // values. Each slot stores the running relative offset before that entry
                        // is written. For example, start 10 and end 12 fill slots 0, 1 and 2.
                        for (; (index & '\uffff') <= (segment.getEndIndex() & '\uffff'); index = (index & '\uffff') + 1) {
                            int slot = (index & '\uffff') - (segment.getStartIndex() & '\uffff');
                            writer.writeUInt32(written, (4294967295L & recordOffset) + (SegmentRecordHeader.headerSize & 4294967295L) + (slot & '\uffff') * 4);
                            OpenTypeTable entry = entries.getEntry(index, segment.getStartIndex());
                            this.writeRecord(dataWriter, (4294967295L & dataOffset) + (4294967295L & written), entry, segment.getRecord().getLength());
                            written = (4294967295L & written) + (entry.computeChecksum() & 4294967295L);
                        }

                        // An extra slot after the last one (slot 3 in the example) stores the
                        // total length. That gives n+1 offsets, so entry k spans slots k to k+1.
                        writer.writeUInt32(written,
                                (4294967295L & recordOffset) + (SegmentRecordHeader.headerSize & 4294967295L)
                                + ((segment.getEndIndex() & '\uffff') - (segment.getStartIndex() & '\uffff') + 1) * 4);
                        break;
                    }
                    case 2: {
                        Type2Container container = (Type2Container) segment.getRecord();
                        // Layout 2 stores the container's limit after the record header, then a
                        // shared eight-field header at +12. Its entries are written back to back,
                        // with no per-entry offsets.
                        writer.writeUInt32(container.getLimit(), (4294967295L & recordOffset) + (SegmentRecordHeader.headerSize & 4294967295L));
                        writer.writeByte(container.getHeader().tag, (4294967295L & recordOffset) + 12L);
                        writer.writeByte(container.getHeader().flags, (4294967295L & recordOffset) + 12L + 1L);
                        writer.writeUInt16(container.getHeader().size, (4294967295L & recordOffset) + 12L + 2L);
                        writer.writeUInt16(container.getHeader().offset, (4294967295L & recordOffset) + 12L + 3L);
                        writer.writeByte(container.getHeader().length, (4294967295L & recordOffset) + 12L + 4L);
                        writer.writeUInt16(container.getHeader().checksum, (4294967295L & recordOffset) + 12L + 5L);
                        writer.writeUInt16(container.getHeader().id, (4294967295L & recordOffset) + 12L + 6L);
                        writer.writeByte(container.getHeader().reserved, (4294967295L & recordOffset) + 12L + 7L);
                        int index = segment.getStartIndex();
                        written = 0L;

                        for (; (index & '\uffff') <= (segment.getEndIndex() & '\uffff'); index = (index & '\uffff') + 1) {
                            OpenTypeTable entry = container.getEntry(index, segment.getStartIndex());
                            this.writeRecord(dataWriter, (4294967295L & dataOffset) + (4294967295L & written), entry, segment.getRecord().getLength());
                            written = (4294967295L & written) + (entry.computeChecksum() & 4294967295L);
                        }
                        break;
                    }
                    case 3: {
                        IndexedEntryList container = (IndexedEntryList) segment.getRecord();
                        int index = segment.getStartIndex();
                        written = 0L;

                        // Same scheme as layout 1, but each offset slot is 2 positions wide
                        // instead of 4, including the closing slot after the last entry.
                        for (; (index & '\uffff') <= (segment.getEndIndex() & '\uffff'); index = (index & '\uffff') + 1) {
                            int slot = (index & '\uffff') - (segment.getStartIndex() & '\uffff');
                            writer.writeInt16((int) (4294967295L & written),
                                    (4294967295L & recordOffset) + (SegmentRecordHeader.headerSize & 4294967295L) + (slot & '\uffff') * 2);
                            OpenTypeTable entry = container.getEntry(index, segment.getStartIndex());
                            this.writeRecord(dataWriter, (4294967295L & dataOffset) + (4294967295L & written), entry, segment.getRecord().getLength());
                            written = (4294967295L & written) + (entry.computeChecksum() & 4294967295L);
                        }

                        writer.writeInt16((int) (4294967295L & written),
                                (4294967295L & recordOffset) + (SegmentRecordHeader.headerSize & 4294967295L)
                                + ((segment.getEndIndex() & '\uffff') - (segment.getStartIndex() & '\uffff') + 1) * 2);
                        break;
                    }
                    case 4: {
                        Type4Container container = (Type4Container) segment.getRecord();
                        writer.writeUInt32(container.getEntryCount(), (4294967295L & recordOffset) + (SegmentRecordHeader.headerSize & 4294967295L));
                        written = 0L;

                        // Each of the container's entries takes a 4-position pair at +12 + 4k: its
                        // value, then the relative offset of its data. The data is looked up by
                        // value through findEntry rather than by index.
                        for (int k = 0; (k & '\uffff') < (container.getEntryCount() & 4294967295L); k = (k & '\uffff') + 1) {
                            writer.writeInt16(container.getEntryValue(k), (4294967295L & recordOffset) + 12L + (k & '\uffff') * 4);
                            writer.writeInt16((int) (4294967295L & written), (4294967295L & recordOffset) + 12L + (k & '\uffff') * 4 + 2L);
                            OpenTypeTable entry = container.findEntry(container.getEntryValue(k));
                            this.writeRecord(dataWriter, (4294967295L & dataOffset) + (4294967295L & written), entry, segment.getRecord().getLength());
                            written = (4294967295L & written) + (entry.computeChecksum() & 4294967295L);
                        }

                        // terminating entry
                        writer.writeInt16(0, (4294967295L & recordOffset) + 12L + (container.getEntryCount() & 4294967295L) * 4L);
                        // With 3 entries, the zero terminator goes at recordOffset+24 and the
                        // total length at +26.
                        writer.writeInt16((int) (4294967295L & written),
                                (4294967295L & recordOffset) + 12L + (container.getEntryCount() & 4294967295L) * 4L + 2L);
                        break;
                    }
                    case 5: {
                        PageTable pages = (PageTable) segment.getRecord();
                        // Layout 5 stores the limit, the header at +12 and the entry count at +20.
                        // The values then follow as 2-position slots from +24, with no stored
                        // offsets, and the data is appended in the same order.
                        writer.writeUInt32(pages.getLimit(), (4294967295L & recordOffset) + (SegmentRecordHeader.headerSize & 4294967295L));
                        writer.writeByte(pages.getHeader().tag, (4294967295L & recordOffset) + 12L);
                        writer.writeByte(pages.getHeader().flags, (4294967295L & recordOffset) + 12L + 1L);
                        writer.writeUInt16(pages.getHeader().size, (4294967295L & recordOffset) + 12L + 2L);
                        writer.writeUInt16(pages.getHeader().offset, (4294967295L & recordOffset) + 12L + 3L);
                        writer.writeByte(pages.getHeader().length, (4294967295L & recordOffset) + 12L + 4L);
                        writer.writeUInt16(pages.getHeader().checksum, (4294967295L & recordOffset) + 12L + 5L);
                        writer.writeUInt16(pages.getHeader().id, (4294967295L & recordOffset) + 12L + 6L);
                        writer.writeByte(pages.getHeader().reserved, (4294967295L & recordOffset) + 12L + 7L);
                        writer.writeUInt32(pages.getEntryCount(), (4294967295L & recordOffset) + 12L + 8L);
                        written = 0L;

                        for (int k = 0; (k & '\uffff') < (pages.getEntryCount() & 4294967295L); k = (k & '\uffff') + 1) {
                            writer.writeInt16(pages.getEntryValue(k), (4294967295L & recordOffset) + 12L + 8L + 4L + (k & '\uffff') * 2);
                            OpenTypeTable entry = pages.findEntry(pages.getEntryValue(k));
                            this.writeRecord(dataWriter, (4294967295L & dataOffset) + (4294967295L & written), entry, segment.getRecord().getLength());
                            written = (4294967295L & written) + (entry.computeChecksum() & 4294967295L);
                        }
                        break;
                    }
                    default:
                        // Unknown layouts add no data, so dataOffset stays where it is.
                        written = 0L;
                        break;
                }

                // The next record's data starts immediately after this one's, so records are
                // packed with no gaps in dataWriter.
                dataOffset = (dataOffset & 4294967295L) + (4294967295L & written);
                // The next record header goes after this record's header and tables, using the
                // size computeLocalChecksum returns for the record.
                recordOffset = (4294967295L & recordOffset) + (segment.getRecord().computeLocalChecksum() & 4294967295L);
            }

            // Moves to the next item's segment area using the same computeSize value that was
            // counted when sizing the directory.
            segmentOffset = (4294967295L & segmentOffset) + (item.computeSize() & 4294967295L);
        }

        ((TableWriter5) this.table.getTableLoader()).writeTable(dataWriter);
        // The data buffer has already been stored through the loader. Only the directory writer
        // and the original table reader go into the returned source.
        return new ReaderSource(ObjectRef2.create(ErrorMessages4.decodeString("")), writer, this.table);
    }
}
