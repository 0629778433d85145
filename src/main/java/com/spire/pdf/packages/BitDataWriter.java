package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A stream that is written as well as read: the reading, seeking and bit handling of
 * {@link BufferedBitReader}, and the writing its subclasses give.
 */
public abstract class BitDataWriter extends OutputSink {

    /** Writes the low eight bits of {@code b} at the current position. */
    public abstract void write(int b) throws IOException;

    /**
     * Where reading bits left a byte partly read, writes that byte back with its unread bits
     * cleared and moves past it, so that writing goes on at a byte boundary.
     */
    protected void writePendingBits() throws IOException {
        if (bitOffset != 0) {
            int offset = bitOffset;
            int partialByte = readRawByte();
            if (partialByte < 0) {
                partialByte = 0;
            } else {
                position--;
                partialByte &= -1 << (8 - offset);
            }
            bitOffset = 0;
            write(partialByte);
        }
    }

    /** Writes {@code length} bytes of {@code bytes} from {@code offset} at the current position. */
    public abstract void write(byte[] bytes, int offset, int length) throws IOException;

    /** Hands on what is written up to the current position. */
    public void flush() throws IOException {
        flushBits();
    }

    /** Closes the stream, as the sink names closing its stream. */
    public void close() throws IOException {
        closeStream();
    }
}
