/*
 * Mutable holder for a one-character kind, an integer version and a byte array, with a byte-sum
 * checksum and a text dump. The no-argument constructor leaves data null, so checksum and toString
 * throw NullPointerException until setData or the three-argument constructor supplies an array.
 */
package com.spire.pdf.packages;

public class TaggedRecord {
    private char kind;
    private int version;
    private byte[] data;

    public TaggedRecord() {
    }

    /**
     * The array is stored by reference, not copied, so later changes the caller makes to it show
     * through.
     */
    public TaggedRecord(char text, int objRef, byte[] len) {
        this.kind = text;
        this.version = objRef;
        this.data = len;
    }

    public char getKind() {
        return kind;
    }

    public int checksum() {
        // Bytes are signed, so values from 0x80 upward subtract: {1, (byte) 0xFF} sums to 0, and
        // an empty array gives 0.
        int n = 0;
        for (byte b : data) {
            n += b;
        }
        return n;
    }

    public byte[] getData() {
        return data;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        String output = new StringBuilder().insert(0, ContentWriter2.decodeText("")).append(kind).append(
                ErrorMessages5.decode("")).append(version).append("  ").toString();

        // Each byte is appended as a signed decimal followed by one space, so non-empty data
        // leaves a trailing space.
        for (byte b : data) {
            String val = new StringBuilder().insert(0, output).append(b).toString();
            output = new StringBuilder().insert(0, val).append(" ").toString();
        }

        return output;
    }

    public void setKind(char kind) {
        this.kind = kind;
    }
}
