/*
 * Maps sorted offsets to composite glyph entries. Each distinct entry is stored once in entries,
 * and each offset has an index into entries in entryIndices, kept in parallel with offsets. After
 * load, offsets holds one more value than entryIndices, and that last value closes the final
 * range, so lookup finds the range containing an offset by binary search. load rebuilds the three
 * lists from 512-byte chunks in storage. layout does the reverse: it packs entries into chunks of
 * at most 511 bytes, moves oversized entries to the index buffer, and records each chunk in a
 * GlyphOffsetSection. Offsets pass through the owner's mapRawToText and mapTextToRaw on the way in
 * and out.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

/**
 * An index mapping sorted offsets to shared entries.
 */
public class GlyphIndexTable implements IndexedTable {
    /**
     * True if we haven't yet appended a first item.
     */
    public boolean firstEntry = true;

    /**
     * The sorted list of keys to search on when doing a lookup.
     */
    private ArrayList offsets = new ArrayList();

    /**
     * The list mapping from a key to an index into the list of entries.
     */
    private ArrayList entryIndices = new ArrayList();

    /**
     * The list of composite glyphs.
     */
    private ArrayList entries = new ArrayList();

    /**
     * The owner provides the observer list this table joins and the mapping between raw and text
     * offsets.
     */
    private FontFileContext owner;

    public GlyphIndexTable(FontFileContext owner) {
        this.owner = owner;

        // Registration happens in the constructor, so the table is among the owner's observers as
        // soon as it exists.
        msArrayList.add(owner.getObservers(), this);
    }

    public void append(CompositeGlyph2 entry, long rawOffset) {
        // The first call overwrites slot 0 of entries and slot 1 of offsets rather than appending,
        // so those slots must already exist. Later calls append an entry index and an offset,
        // reusing an equal stored entry if there is one.
        if (firstEntry) {
            getEntries().set(0, entry);

            getOffsets().set(1, rawOffset);

            firstEntry = false;
        } else {
            int index = indexOfEntry(entry);

            if (index == -1)
                index = msArrayList.add(getEntries(), entry);

            msArrayList.add(getEntryIndices(), index);

            msArrayList.add(getOffsets(), rawOffset);
        }
    }

    public void put(long rawOffset, CompositeGlyph2 entry) {
        // Keeps offsets sorted. A missing offset is inserted at the position that binarySearch
        // encodes as ~index, with its entry index at the same position; an existing offset only
        // has its entry replaced. For example, offsets [0, 10, 20] with rawOffset 15 give -3, so
        // at = 2.
        int index = getOffsets().binarySearch(rawOffset);

        if (index < 0) {
            int at = ~index;

            getOffsets().add(at, rawOffset);

            getEntryIndices().add(at, findOrAddEntry(entry));
        } else {
            getEntryIndices().set(index, findOrAddEntry(entry));
        }
    }

    /**
     * Replaces the trailing offset, which after load marks the end of the last range.
     */
    public void setLastOffset(long newOffset) {
        getOffsets().set(getOffsets().size() - 1, newOffset);
    }

    public ArrayList getOffsets() {
        return offsets;
    }

    public ArrayList getEntryIndices() {
        return entryIndices;
    }

    public ArrayList getEntries() {
        return entries;
    }

    public CompositeGlyph2 lookup(long rawOffset) {
        // On a miss, this yields the insertion point minus one, which is the greatest offset not
        // above rawOffset. For example, offsets [0, 10, 20] with 15 give -3, then index 1.
        // rawOffset must be at least the first offset, or the index becomes -1.
        long index = getOffsets().binarySearch(rawOffset);

        if (index < 0)
            index = ~index - 1;

        return (CompositeGlyph2) getEntries().get((Integer) getEntryIndices().get((int) index));
    }

    public CompositeGlyph2 getLastEntry() {
        return (CompositeGlyph2) getEntries().get(getEntries().size() - 1);
    }

    public void load(StructuredStorageWriter storage) throws Exception {
        // Clearing all three lists first makes load replace the contents rather than extend them.
        reset();

        storage.getFirstStream().getOutput().readFrom(storage.getHeader().baseEntry26, 0);

        // The folder is decoded from the first stream, and its blocks name the 512-byte chunks of
        // the main stream to read, in order.
        GlyphOffsetSection folder =
                new GlyphOffsetSection(storage.getHeader().baseEntry27);

        long offset = 0;
        folder.encode(storage.getFirstStream());

        for (GlyphTableEntry toc : (Iterable<GlyphTableEntry>) folder.getBlocks()) {
            storage.getMainStream().getOutput().setPosition(toc.getBlockIndex() * 512);

            // Entry positions in this chunk are chunkOffset plus twice each entry's short value.
            long chunkOffset = storage.getMainStream().getOutput().getLength();

            CrossRefTable chunk = new CrossRefTable();
            chunk.encode(storage.getMainStream());

            // Maps an entry position in this chunk to its index in entries, so an entry shared by
            // several offsets is read only once.
            Hashtable duplicates = new Hashtable();

            // The chunk's last offset gets no entry: it ends the chunk and is carried in offset to
            // become the final closing value.
            for (int i = 0; i < chunk.getOffsets().size() - 1; ++i) {
                msArrayList.add(getOffsets(), owner.mapRawToText(
                        (Long) chunk.getOffsets().get(i)));

                long entryOffset = chunkOffset +
                        ((ShortRecord) chunk.getEntries().get(i)).getShortValue() * 2;

                if (!duplicates.containsKey(entryOffset)) {
                    storage.getMainStream().getOutput().setPosition(entryOffset);

                    PaddedRecord padded = new PaddedRecord();

                    padded.encode(storage.getMainStream());

                    // indexOfEntry searches the whole list, so equal entries from different chunks
                    // also share one slot.
                    int index = indexOfEntry(padded.data);

                    if (index == -1)
                        index = msArrayList.add(getEntries(), padded.data);

                    duplicates.addItem(entryOffset, index);

                    msArrayList.add(getEntryIndices(), index);
                } else {
                    msArrayList.add(getEntryIndices(),
                            duplicates.get(entryOffset));
                }
            }

            offset = (Long) chunk.getOffsets().get(chunk.getOffsets().size() - 1);
        }

        // Appends the closing offset from the last chunk read; with no blocks, offset stays 0 and
        // the mapped 0 is appended.
        msArrayList.add(getOffsets(), owner.mapRawToText(offset));
    }

    @Override
    public ArrayList getKeys() {
        return getOffsets();
    }

    /**
     * Linear search.
     *
     * @param entry
     * @return The index of the specified entry in the entry list; or -1 if it
     * does not exist.
     */
    private int indexOfEntry(CompositeGlyph2 entry) {
        // Returns the first match, whereas findOrAddEntry returns the last one.
        int result = -1;

        for (int k = 0; k < getEntries().size(); ++k) {
            if (getEntries().get(k).equals(entry)) {
                result = k;

                break;
            }
        }

        return result;
    }

    /**
     * Linear search; the last equal entry wins.
     *
     * @param entry
     * @return The index of the specified entry in the entries list.
     */
    private int findOrAddEntry(CompositeGlyph2 entry) {
        // The loop does not stop at a match, so with several equal entries the highest index is
        // returned. Only when nothing matches is entry appended, and then its new index is
        // returned.
        int result = -1;

        for (int k = 0; k < getEntries().size(); ++k) {
            if (entry.equals(getEntries().get(k))) {
                result = k;
            }
        }

        if (result == -1)
            return msArrayList.add(getEntries(), entry);

        return result;
    }

    private void reset() {
        getOffsets().clear();
        getEntryIndices().clear();
        getEntries().clear();
    }

    public void layout(StructuredStorageWriter storage) throws Exception {
        GlyphOffsetSection folder = new GlyphOffsetSection(0);

        // Maps an entry index to its byte position in the current chunk's drawing data. An entry
        // used several times within one chunk is therefore written once, and later uses count as
        // size 0.
        Hashtable previous = new Hashtable();

        ArrayList currentDrawingOffsets = new ArrayList();

        ByteArrayStream currentDrawingSet = new ByteArrayStream();

        CrossRefTable chunk = new CrossRefTable();

        short size;

        short bytes = 0;

        for (int i = 0; i < getEntryIndices().size(); ++i) {
            size = 0;
            // size stays 0 when the entry is already written in this chunk.
            if (!previous.containsKey(getEntryIndices().get(i)))
                size = computeSize((CompositeGlyph2) getEntries().get((Integer) getEntryIndices().get(i)));

            // Entries too large for a chunk go to the index buffer and are
            // replaced by a reference to their position there.
            if (size > 450) {
                int offset = (int) storage.getIndexBuffer().getOutput().getLength();

                CompositeGlyph2 entry = (CompositeGlyph2) getEntries().get((Integer) getEntryIndices().get(i));

                // The index buffer gets a 2-byte length (size minus 2) and then the entry, marked
                // external. The shared slot in entries is then replaced by a mode-0 glyph holding
                // only a reference to that position, so every offset using the entry goes through
                // the reference.
                storage.getIndexBuffer().writeShortLE((short) (size - 2));

                entry.external = true;

                entry.write(storage.getIndexBuffer());

                entry = new CompositeGlyph2();
                entry.setMode(0);

                msArrayList.add(entry.getValues(), ObjectHeader.create(OpcodeKind.REFERENCE, offset));

                getEntries().set((Integer) getEntryIndices().get(i), entry);

                size = computeSize(entry);
            }

            // Every offset costs 17 bytes, and a newly written entry adds its size plus 1 if even
            // or 2 if odd. For example, size 10 costs 28 and size 11 costs 30.
            short cost = 17;

            if (size != 0) {
                cost = (short) (17 + size);

                if (size % 2 != 0)
                    cost += 2;
                else
                    cost++;
            }

            // If adding the entry would push the chunk past 511 bytes (with 5 reserved), the chunk
            // is closed with this offset as its end and written. An entry whose cost alone exceeds
            // the limit goes into the current chunk instead of starting a new one.
            if (bytes + cost + 5 > 511 && cost + 5 <= 511) {
                msArrayList.add(chunk.getOffsets(), owner.mapTextToRaw(
                        (Long) getOffsets().get(i)));

                writeChunk(storage.getDataBuffer(), folder, previous,
                        currentDrawingOffsets, currentDrawingSet, chunk);

                currentDrawingOffsets.clear();

                previous.clear();

                currentDrawingSet = new ByteArrayStream();
                chunk = new CrossRefTable();

                bytes = 0;

                // the same entry is handled again in the new chunk
                --i;
            } else {
                if (size != 0) {
                    long offset;

                    PdfDataWriter writer =
                            new PdfDataWriter(currentDrawingSet);

                    // writeChunk stores positions halved, so each entry must start at an even
                    // position; a zero byte pads an odd length.
                    if (currentDrawingSet.getLength() % 2 != 0)
                        BinaryUtils.writeByte(writer, (short) 0);

                    offset = currentDrawingSet.getLength();

                    // write the size

                    if (size % 2 == 0) {
                        // Even sizes are written as a zero byte followed by size / 2, and odd
                        // sizes as the single byte (size >> 1) + 1. For example, 10 becomes 0, 5
                        // and 11 becomes 6.
                        BinaryUtils.writeByte(writer, (short) 0);
                        BinaryUtils.writeByte(writer, (short) (size >> 1));
                    } else
                        BinaryUtils.writeByte(writer, (short) ((size >> 1) + 1));

                    CompositeGlyph2 glyph = (CompositeGlyph2) getEntries().get((Integer) getEntryIndices().get(i));
                    glyph.write(writer);

                    // The recorded position is taken before the length bytes, and writeChunk turns
                    // it into the entry's record.
                    previous.put(getEntryIndices().get(i), offset);
                }

                msArrayList.add(chunk.getOffsets(), owner.mapTextToRaw((Long) getOffsets().get(i)));

                msArrayList.add(currentDrawingOffsets,
                        getEntryIndices().get(i));

                // bytes is recomputed from the data actually written, plus 17 per offset plus 1,
                // and the next entry's fit is tested against it.
                bytes = (short) (currentDrawingSet.getSize() +
                        currentDrawingOffsets.size() * 17 + 1);
            }
        }

        if (bytes < 511) {
            // The remaining chunk closes with the last value in offsets as its end.
            msArrayList.add(chunk.getOffsets(), owner.mapTextToRaw(
                    (Long) getOffsets().get(getOffsets().size() - 1)));

            writeChunk(storage.getDataBuffer(), folder, previous,
                    currentDrawingOffsets, currentDrawingSet, chunk);
        }

        // The folder, which lists every chunk written, is recorded with the storage only after all
        // chunks are out.
        storage.recordEntry(folder);
    }

    public void replaceLast(CompositeGlyph2 entry) {
        // Copies the tagged values of the entry used by the last offset into entry, then points
        // the last offset at entry, or at an equal stored entry. The previous entry stays in
        // entries.
        for (TaggedValue tag : (Iterable<TaggedValue>)
                ((CompositeGlyph2) getEntries().get((Integer) getEntryIndices().get(
                        getEntryIndices().size() - 1))).getValues()) {
            msArrayList.add(entry.getValues(), tag);
        }

        int index = indexOfEntry(entry);

        if (index == -1)
            index = msArrayList.add(getEntries(), entry);

        getEntryIndices().remove(getEntryIndices().size() - 1);

        msArrayList.add(getEntryIndices(), index);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        GlyphIndexTable other =
                TypeUtil.tryCast(obj, GlyphIndexTable.class);

        if (other != null) {
            // The three lists are compared position by position over this table's lengths, so
            // order matters as well as content.
            for (int i = 0; i < getOffsets().size(); ++i)
                if (!getOffsets().get(i).equals(other.getOffsets().get(i)))
                    return result;

            for (int i = 0; i < getEntries().size(); ++i)
                if (!getEntries().get(i).equals(other.getEntries().get(i)))
                    return result;

            for (int i = 0; i < getEntryIndices().size(); ++i)
                if (!getEntryIndices().get(i).equals(
                        other.getEntryIndices().get(i)))
                    return result;

            result = true;
        }

        return result;
    }

    /**
     * Calculate the number of bytes in a composite glyph.
     */
    public static short computeSize(CompositeGlyph2 value) {
        // Starts at 2 and adds each tagged value's length, so a glyph with no values has size 2.
        short result = 2;

        for (TaggedValue value0 : (Iterable<TaggedValue>) value.getValues()) {
            result += value0.getLength();
        }

        return result;
    }

    private static void writeChunk(PdfDataWriter writer,
            GlyphOffsetSection folder, Hashtable previous,
            ArrayList currentDrawingOffsets, ByteArrayStream currentDrawingSet,
            CrossRefTable chunk) throws Exception {
        long chunkOffset = writer.getOutput().getLength();

        chunk.setEntryCount((short) currentDrawingOffsets.size());

        // The table is 4 bytes plus 17 per offset, rounded up to an even number, and each record
        // holds (table size + entry position) / 2. For example, 3 offsets give 55, rounded to 56,
        // and an entry at position 10 gets 33.
        int drawingOffset = 4 + currentDrawingOffsets.size() * 17; // drawings follow the chunk table

        if (drawingOffset % 2 != 0)
            ++drawingOffset;

        for (int j = 0; j < currentDrawingOffsets.size(); ++j) {
            ShortRecord record = new ShortRecord();

            record.setShortValue((short) ((drawingOffset +
                    (Long) previous.get(currentDrawingOffsets.get(j))) / 2));

            msArrayList.add(chunk.getEntries(), record);
        }

        chunk.write(writer);

        writer.getOutput().setPosition(chunkOffset + drawingOffset);

        writer.writeBytes(currentDrawingSet.toByteArray());

        // Moves the writer to the start of the next 512-byte chunk; the block index is chunkOffset
        // / 512, computed by >> 9.
        writer.getOutput().setPosition(512 + chunkOffset);

        GlyphTableEntry entry = new GlyphTableEntry();

        entry.setBlockIndex((int) (chunkOffset >> 9));

        msArrayList.add(folder.getBlocks(), entry);

        // The folder's offsets receive the first chunk's start once and then every chunk's end, so
        // together they bound each chunk in order.
        if (folder.getOffsets().size() == 0) {
            msArrayList.add(folder.getOffsets(),
                    chunk.getOffsets().get(0));
        }

        msArrayList.add(folder.getOffsets(),
                chunk.getOffsets().get(
                        chunk.getOffsets().size() - 1));
    }
}
