package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The head of one 512-byte block of the entry index: the text offsets the block's entries start
 * at (one more than the entries, the last ending the block), then for each entry the position of
 * its data in the block, in 2-byte units, followed by twelve reserved bytes; the last byte of the
 * block holds the number of entries.
 */
public class EntryGroupHeader {
    private static final int BLOCK_SIZE = 512;
    private static final int RESERVED_BYTES = 12;

    private final ArrayList offsets = new ArrayList();
    private final ArrayList entryPositions = new ArrayList();
    private short entryCount;

    /** The text offsets (Long), one more than the entries. */
    public ArrayList getOffsets() {
        return offsets;
    }

    /** The position of each entry's data in the block, in 2-byte units (Short). */
    public ArrayList getEntryPositions() {
        return entryPositions;
    }

    public void setEntryCount(short entryCount) {
        this.entryCount = entryCount;
    }

    /** Writes the head at the writer's position, and the entry count at the block's last byte. */
    public void write(PdfDataWriter writer) {
        long start = writer.getOutput().getPosition();
        for (int i = 0; i < offsets.size(); i++) {
            writer.writeInt((int) ((Long) offsets.get(i)).longValue());
        }
        for (int i = 0; i < entryPositions.size(); i++) {
            writer.writeByte((byte) ((Short) entryPositions.get(i)).shortValue());
            writer.writeBytes(new byte[RESERVED_BYTES]);
        }
        writer.getOutput().setPosition(start + BLOCK_SIZE - 1);
        writer.writeByte((byte) entryCount);
    }

    /** Reads the head of the block that starts at the reader's position. */
    public void read(InputReader reader) {
        long start = reader.getOutput().getPosition();
        reader.getOutput().setPosition(start + BLOCK_SIZE - 1);
        entryCount = (short) (reader.readByte() & 0xFF);
        reader.getOutput().setPosition(start);
        offsets.clear();
        entryPositions.clear();
        for (int i = 0; i <= entryCount; i++) {
            offsets.add(reader.readUInt());
        }
        for (int i = 0; i < entryCount; i++) {
            entryPositions.add((short) (reader.readByte() & 0xFF));
            reader.readBytes(RESERVED_BYTES);
        }
    }
}
