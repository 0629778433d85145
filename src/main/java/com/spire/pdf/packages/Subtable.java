package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A subtable of a font table: two header bytes and its entries, each an unsigned value
 * followed by two signed values (six bytes as the table stores it).
 */
public class Subtable {
    /**
     * One entry of the subtable.
     */
    public static final class Entry {
        private final int unsignedValue;
        private final short firstSignedValue;
        private final short secondSignedValue;

        public Entry(int unsignedValue, short firstSignedValue, short secondSignedValue) {
            this.unsignedValue = unsignedValue;
            this.firstSignedValue = firstSignedValue;
            this.secondSignedValue = secondSignedValue;
        }

        public int getUnsignedValue() {
            return unsignedValue;
        }

        public short getFirstSignedValue() {
            return firstSignedValue;
        }

        public short getSecondSignedValue() {
            return secondSignedValue;
        }
    }

    private byte firstByte;
    private byte secondByte;
    private Entry[] entries = new Entry[0];

    public Subtable() {
    }

    /**
     * Reads the subtable that starts at {@code offset} of the table data, as the table writer
     * lays it out: the number of entries, the two header bytes, then the entries.
     */
    public Subtable(int offset, TableWriter3 reader) {
        int count = reader.readUInt16(offset);
        this.firstByte = reader.readByte(offset + 2);
        this.secondByte = reader.readByte(offset + 3);
        this.entries = new Entry[count];
        int position = offset + 4;
        for (int i = 0; i < count; i++, position += 6) {
            this.entries[i] = new Entry(reader.readUInt16(position), reader.readShort(position + 2), reader.readShort(position + 4));
        }
    }

    public int getEntryCount() {
        return entries.length;
    }

    /**
     * Sets how many entries the subtable has, keeping those that fit.
     */
    public void setEntryCount(int count) {
        entries = Arrays.copyOf(entries, count & 0xFFFF);
    }

    public byte getFirstByte() {
        return firstByte;
    }

    public void setFirstByte(int value) {
        firstByte = (byte) value;
    }

    public byte getSecondByte() {
        return secondByte;
    }

    public void setSecondByte(int value) {
        secondByte = (byte) value;
    }

    public Entry getEntry(int index) {
        return entries[index & 0xFFFF];
    }

    public void setEntry(int index, int unsignedValue, int firstSignedValue, int secondSignedValue) {
        entries[index & 0xFFFF] = new Entry(unsignedValue & 0xFFFF, (short) firstSignedValue, (short) secondSignedValue);
    }

    /**
     * Returns a copy of the subtable (its entries, which don't change, are shared).
     */
    public Subtable deepClone() {
        Subtable copy = new Subtable();
        copy.firstByte = firstByte;
        copy.secondByte = secondByte;
        copy.entries = entries.clone();
        return copy;
    }
}
