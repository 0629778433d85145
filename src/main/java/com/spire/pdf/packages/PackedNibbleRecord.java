/*
 * Holds one record's values: four ints, a header byte, a flags byte and two bytes that each carry
 * two 4-bit values. nibbles keeps the second value in its high nibble and the first in its low
 * one; packed does the same with its high and low parts. Many accessors are aliases: the sampling,
 * table and MCU getters and setters read and write the same fields as the plain ones, so a value
 * set under one name is seen under the other.
 */
package com.spire.pdf.packages;

public class PackedNibbleRecord {

    private int index;

    private int span;

    private int marker;

    private byte header;

    // Two 4-bit values share this byte: high nibble and low nibble.
    public byte nibbles;

    private byte flags;

    private int packed;

    private int sizeA;

    private int offsetA;

    private int offsetB;

    public int checksum;

    public PackedNibbleRecord() {

    }

    /**
     * Fills each nibble pair high part first, then low; both start at zero, so the ORs in the
     * high-part setters land cleanly, and second 2 with first 1 gives nibbles 0x21.
     */
    public PackedNibbleRecord(byte header,
                              byte secondNibble,
                              byte firstNibble,
                              byte flags,
                              byte packedHigh,
                              byte packedLow) {
        this.header = header;
        setSecondNibble(secondNibble);
        setFirstNibble(firstNibble);
        this.flags = flags;
        setPackedHigh(packedHigh);
        setPackedLow(packedLow);
    }

    public int getSpan() {
        return span;
    }

    public void setHeader(byte header) {
        this.header = header;
    }

    public int getPacked() {
        return packed;
    }

    public byte getLowNibble() {
        // Masks with 0xF; packed 0x53 gives 3.
        return TypeConverter.toByte(getPacked() & 0xF, 9);
    }

    public byte getHighNibble() {
        // Shifts right by four with no mask; packed 0x53 gives 5.
        return TypeConverter.toByte(getPacked() >> 4, 9);
    }

    public void updateFirstNibble(byte firstNibble) {
        setFirstNibble(firstNibble);
    }

    public int getOffsetB() {
        return offsetB;
    }

    public int getSizeA() {
        return sizeA;
    }

    public void setPackedLow(byte packedLow) {
        // Keeps bits 4 to 7 of packed (mask 0xF0) and ORs the new low part in, so the high part
        // survives.
        setPacked(TypeConverter.toInt(TypeConverter.toByte(getPacked() & 0xF0 | TypeConverter.toInt(packedLow, 6), 9), 6));
    }

    public int getOffsetA() {
        return offsetA;
    }

    public byte getHeader() {
        return header;
    }

    // The component identifier, as a frame header gives it.
    public byte getValue() {
        return header;
    }

    public void setMarker(int marker) {
        this.marker = marker;
    }

    public byte getSecondNibble() {
        // Takes the high nibble; nibbles 0x21 gives 2.
        return TypeConverter.toByte(TypeConverter.toInt(nibbles, 6) >> 4, 9);
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public int getMarker() {
        return marker;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPacked(int packed) {
        this.packed = packed;
    }

    public void setSizeA(int sizeA) {
        this.sizeA = sizeA;
    }

    public byte getFirstNibble() {
        return TypeConverter.toByte(TypeConverter.toInt(nibbles, 6) & 0xF, 9);
    }

    public void setOffsetB(int offsetB) {
        this.offsetB = offsetB;
    }

    public void setOffsetA(int offsetA) {
        this.offsetA = offsetA;
    }

    public void setPackedHigh(byte packedHigh) {
        // ORs the value in at bit 4 without clearing what is there, so it expects the high part of
        // packed still to be zero, as in a fresh record.
        setPacked(TypeConverter.toInt(TypeConverter.toByte(getPacked() | TypeConverter.toInt(packedHigh, 6) << 4, 9), 6));
    }

    public void setSecondNibble(byte secondNibble) {
        // Same rule as setPackedHigh: the value is ORed in, not replaced, so the high nibble must
        // still be zero.
        nibbles = TypeConverter.toByte(TypeConverter.toInt(nibbles, 6) | TypeConverter.toInt(secondNibble, 6) << 4, 9);
    }

    public int getIndex() {
        return index;
    }

    public void setFirstNibble(byte firstNibble) {
        // Clears the low nibble (mask 0xF0) and ORs the value in, leaving the second nibble as it
        // was.
        nibbles = TypeConverter.toByte(TypeConverter.toInt(nibbles, 6) & 0xF0 | TypeConverter.toInt(firstNibble, 6), 9);
    }

    public byte getFlags() {
        return flags;
    }

    public byte getLowerHalf() {
        return getFirstNibble();
    }

    public byte getHorizontalSampling() {
        // Horizontal sampling is the second (high) nibble; vertical sampling and getLowerHalf both
        // read the first (low) one.
        return getSecondNibble();
    }

    public byte getVerticalSampling() {
        return getFirstNibble();
    }

    public byte getQuantTableId() {
        // The same byte as getFlags.
        return flags;
    }

    /**
     * The MCU accessors share storage with plain fields: width is sizeA, height is marker, block
     * count is offsetB, height in blocks is index.
     */
    public int getMcuWidth() {
        return sizeA;
    }

    public void setMcuWidth(int mcuWidth) {
        this.sizeA = mcuWidth;
    }

    public int getMcuHeight() {
        return marker;
    }

    public void setMcuHeight(int mcuHeight) {
        this.marker = mcuHeight;
    }

    public int getMcuBlockCount() {
        return offsetB;
    }

    public void setMcuBlockCount(int mcuBlockCount) {
        this.offsetB = mcuBlockCount;
    }

    public int getHeightInBlocks() {
        return index;
    }

    public void setHeightInBlocks(int heightInBlocks) {
        this.index = heightInBlocks;
    }

    /**
     * Writes span, which getSpan reads.
     */
    public void setLastColumnWidth(int lastColumnWidth) {
        this.span = lastColumnWidth;
    }

    /**
     * Writes offsetA, the field getOffsetA and getInterleavedCount also read.
     */
    public void setLastRowHeight(int lastRowHeight) {
        this.offsetA = lastRowHeight;
    }

    // Block rows in the last MCU row, where fewer than the vertical sampling remain.
    public int getInterleavedCount() {
        return offsetA;
    }

}
