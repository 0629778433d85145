package com.spire.pdf.packages;

/**
 * A source that can be read in order, jumped about in, and sent back to a
 * marked place, as the image readers take their input.
 */
public abstract class SeekableInput extends InputSource {
    private long markedPosition;

    /** Whether the source knows its length. */
    public boolean hasLength() {
        return canSeek();
    }

    /** The number of bytes the source holds (getLength is the position). */
    public long length() {
        return getSize();
    }

    /** Remembers the current place for {@link #reset}. */
    public void mark() {
        markedPosition = getPosition();
    }

    /** Goes back to the place last marked, or to the start when none was. */
    public void reset() {
        setPosition(markedPosition);
    }

    /** The next byte, or -1 at the end. */
    public int read() {
        byte[] one = new byte[1];
        return read(one, 0, 1) <= 0 ? -1 : one[0] & 0xFF;
    }

    /** Reads into the whole buffer: the count read, or -1 at the end. */
    public int read(byte[] buffer) {
        int n = read(buffer, 0, buffer.length);
        return n <= 0 && buffer.length > 0 ? -1 : n;
    }

    /** Moves on up to {@code count} bytes, not past the end: the count moved. */
    public long skip(long count) {
        long from = getPosition();
        long to = Math.max(from, Math.min(getSize(), from + count));
        setPosition(to);
        return to - from;
    }
}
