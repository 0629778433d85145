package com.spire.pdf.packages;

/**
 * Reads the records of an enhanced metafile one header at a time: each record opens with its
 * type and its size in bytes (two 32-bit little-endian integers, the size counting the header),
 * and the reader moves from the start of one record to the start of the next.
 */
public class SegmentReader {
    private StreamReader4 reader;
    private long start;
    private int type;
    private int length;

    public SegmentReader(StreamReader4 reader) {
        this.reader = reader;
    }

    /** A reader over a fixed header segment of a message buffer (the 12 header bytes of an EncodedBuffer). */
    public SegmentReader(ArraySegment<Byte> header) {
    }

    /** Reads the type and size of the record that starts where the stream stands. */
    public void readHeader() {
        this.start = reader.getBaseStream().getPosition();
        this.type = reader.nextInt();
        this.length = reader.nextInt();
    }

    /** The type of the record whose header was read last. */
    public int getType() {
        return type;
    }

    /** The record type, under the name the layout parts read it by. */
    public int getKind() {
        return getType();
    }

    /** The size in bytes of the record whose header was read last, its header included. */
    public int getLength() {
        return length;
    }

    /** Moves the stream to the start of the record after the one whose header was read last. */
    public void skipToNext() {
        reader.getBaseStream().setPosition(start + (length & 0xFFFFFFFFL));
    }

    /** Lets go of the stream reader; the decoder disposes of it. */
    public void release() {
        this.reader = null;
    }
}
