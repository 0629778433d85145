/*
 * A plain mutable holder: each value comes from the full constructor or a setter and is read back
 * unchanged, with no range checks, so a negative subtable index is kept as given.
 */
package com.spire.pdf.packages;

/**
 * One record of a font table's record list: four bytes and the index of the
 * subtable that the record points to.
 */
public class Record {
    private byte firstByte;
    private byte secondByte;
    private byte thirdByte;
    private byte fourthByte;
    private int subtableIndex;

    /**
     * Leaves all four bytes and the subtable index at Java's default of 0.
     */
    public Record() {
    }

    public Record(byte firstByte, byte secondByte, byte thirdByte, byte fourthByte, int subtableIndex) {
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.thirdByte = thirdByte;
        this.fourthByte = fourthByte;
        this.subtableIndex = subtableIndex;
    }

    public byte getFirstByte() {
        return firstByte;
    }

    public void setFirstByte(byte value) {
        firstByte = value;
    }

    public byte getSecondByte() {
        return secondByte;
    }

    public void setSecondByte(byte value) {
        secondByte = value;
    }

    public byte getThirdByte() {
        return thirdByte;
    }

    public void setThirdByte(byte value) {
        thirdByte = value;
    }

    public byte getFourthByte() {
        return fourthByte;
    }

    public void setFourthByte(byte value) {
        fourthByte = value;
    }

    public int getSubtableIndex() {
        return subtableIndex;
    }

    public void setSubtableIndex(int value) {
        subtableIndex = value;
    }

    /** A copy of the record. */
    public Object deepClone() {
        // Every field is a primitive, so the copy shares no state with this record; callers get an
        // Object and must cast it to Record.
        return new Record(firstByte, secondByte, thirdByte, fourthByte, subtableIndex);
    }
}
