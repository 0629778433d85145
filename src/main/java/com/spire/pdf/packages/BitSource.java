package com.spire.pdf.packages;

import java.io.EOFException;

/**
 * Reads a stream one bit at a time, most significant bit of each byte first unless lsbFirst is
 * set.
 */
public class BitSource {
    private final ByteArrayStream stream;
    private final boolean lsbFirst;
    private int current;
    private int bitsLeft;

    public BitSource(ByteArrayStream stream, boolean lsbFirst) {
        this.stream = stream;
        this.lsbFirst = lsbFirst;
    }

    /** The next bit of the stream; reading past its end is an error. */
    public boolean readBit() throws EOFException {
        if (bitsLeft == 0) {
            current = stream.readByte();
            if (current < 0) {
                throw new EOFException();
            }
            bitsLeft = 8;
        }
        bitsLeft--;
        int shift = lsbFirst ? 7 - bitsLeft : bitsLeft;
        return ((current >> shift) & 1) != 0;
    }
}
