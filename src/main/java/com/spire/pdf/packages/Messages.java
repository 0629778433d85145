package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance is also the run-length coder of a compressed font's device widths: each value is
// written as many set bits as its magnitude, a clear bit, then a sign bit (set for a negative
// value) where the value is not zero, most significant bit of each byte first, as
// RunLengthReader reads them back.
public class Messages {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int current;
    private int bitCount;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    private void writeBit(boolean bit) {
        this.current = (this.current << 1) | (bit ? 1 : 0);
        if (++this.bitCount == 8) {
            this.bytes.write(this.current);
            this.current = 0;
            this.bitCount = 0;
        }
    }

    /** Writes one value. */
    public void add(int value) {
        int magnitude = Math.abs(value);
        for (int i = 0; i < magnitude; i++) {
            writeBit(true);
        }
        writeBit(false);
        if (magnitude > 0) {
            writeBit(value < 0);
        }
    }

    /** Writes out the last byte, its unused bits clear. */
    public void finish() {
        if (this.bitCount > 0) {
            this.bytes.write(this.current << (8 - this.bitCount));
            this.current = 0;
            this.bitCount = 0;
        }
    }

    /** The bytes written so far. */
    public byte[] toBytes() {
        return this.bytes.toByteArray();
    }
}
