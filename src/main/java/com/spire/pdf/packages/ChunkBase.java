package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * A segment of an image file: its marker and its length, read byte by byte from
 * the file's stream.
 */
public abstract class ChunkBase {

    private final int id;

    private final int size;

    private boolean verbose;

    public ChunkBase(int size) {
        this(-1, size);
    }

    public ChunkBase(int id, int size) {
        this.id = id;
        this.size = size;
    }

    /** The segment's marker; -1 for a segment made without one. */
    public int getId() {
        return id;
    }

    /** Whether the segment tells what it reads. */
    public boolean isVerbose() {
        return verbose;
    }

    /** Reads one byte of the named field; a stream at its end is an error with the given message. */
    public byte readByte(String name, InputStream in, String message) throws IOException {
        int value = in.read();
        if (value < 0) {
            throw new IOException(message);
        }
        return (byte) value;
    }

    /** What the segment is, in words. */
    public String describe() {
        return getClass().getSimpleName() + " " + id;
    }
}
