/*
 * Reads and writes a binary record made of a two-byte length, a count kept in flags, a run of
 * shorts (written little-endian) and then twenty-byte ProtectedRecord entries. doAccept derives
 * the length from the list sizes through byteLength. doEncode uses the length it reads to know
 * where the entries stop. Errors while reading or writing the header fields are printed and
 * skipped, not thrown.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class CollectionRecord
        extends PdfNodeEncoder {
    private ArrayList offsets = new ArrayList();
    private ArrayList entries = new ArrayList();
    private short flags;

    // three header bytes, two bytes per offset and twenty bytes per entry
    private int byteLength() {
        return 3 + this.getOffsets().size() * 2 + this.getEntries().size() * 20;
    }

    public ArrayList getOffsets() {
        return offsets;
    }

    public void setFlags(short shortValue) {
        flags = shortValue;
    }

    public ArrayList getEntries() {
        return this.entries;
    }

    public short getFlags() {
        return flags;
    }

    /** The number of cells of the row, written as the record's count byte. */
    public void setCellCount(short count) {
        setFlags(count);
    }

    /** The cells' boundaries (a short each): the same list as {@link #getOffsets()}. */
    public ArrayList getCellBoundaries() {
        return getOffsets();
    }

    /** The cells' settings (twenty bytes each): the same list as {@link #getEntries()}. */
    public ArrayList getCellSettings() {
        return getEntries();
    }

    public void setOffsets(ArrayList offsets) {
        this.offsets = offsets;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        try {
            // The stored length leaves out one header byte: two offsets and one entry give 3 + 4 +
            // 20 = 27, which is written as 26.
            BinaryUtils.writeShort(writer, byteLength() - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            BinaryUtils.writeByte(writer, getFlags());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Iterator offsetIterator = getOffsets().iterator();
        while (offsetIterator.hasNext()) {
            short offset = ((Short) offsetIterator.next()).shortValue();
            writer.writeShortLE(offset);
        }
        Iterator entryIterator = getEntries().iterator();
        while (entryIterator.hasNext()) {
            ProtectedRecord entry = (ProtectedRecord) entryIterator.next();
            entry.accept(writer);
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        // Both lists are emptied first, so decoding a second time replaces the content instead of
        // appending to it.
        getOffsets().clear();
        getEntries().clear();
        int length = 0;
        try {
            length = BinaryUtils.readUnsignedShort(reader);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The end is measured from the position just after the length field. If the length read
        // fails, length stays 0, end falls before the current position and no entries are read.
        long end = length + reader.getStream().getPosition() - 1L;
        try {
            short flagValue = BinaryUtils.readShort(reader);
            setFlags(flagValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        int index = 0;
        // The loop runs flags + 1 times, so a count of 2 reads three shorts.
        while (index <= getFlags()) {
            msArrayList.add(getOffsets(), Short.valueOf(reader.readInt16()));
            index++;
        }
        // Entries are decoded until the stream reaches end, with each ProtectedRecord consuming
        // its own bytes.
        while (end > reader.getStream().getPosition()) {
            ProtectedRecord entry = new ProtectedRecord();
            entry.encode(reader);
            msArrayList.add(getEntries(), entry);
        }
    }

    public void setEntries(ArrayList entries) {
        this.entries = entries;
    }
}
