package com.spire.pdf.packages;

/**
 * Reads the chunks of an image file from its stream: big-endian 32-bit values, and moves to
 * where the next chunk starts.
 */
public class TokenReader2 {
    private final InputSource stream;

    public TokenReader2(InputSource stream) {
        this.stream = stream;
    }

    public InputSource getStream() {
        return this.stream;
    }

    public long getPosition() {
        return this.stream.getPosition();
    }

    /** The next four bytes as a big-endian integer. */
    public int readInt() {
        byte[] bytes = new byte[4];
        int read = 0;
        while (read < 4) {
            int count = this.stream.read(bytes, read, 4 - read);
            if (count <= 0) {
                throw new StreamEndException();
            }
            read += count;
        }
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }

    public void seek(long position) {
        this.stream.setPosition(position);
    }

    /** Moves by the offset from the start (0), the current place (1) or the end (2). */
    public long seek(long offset, int origin) {
        return this.stream.readFrom(offset, origin);
    }

    /** Skips the given number of bytes, counted from the origin as {@link #seek(long, int)} does. */
    public long skip(long offset, int origin) {
        return seek(offset, origin);
    }
}
