package com.spire.pdf.packages;

/**
 * Decoder that produces no data: it never reports the end of the stream,
 * reads zero values and throws when asked to fill a buffer.
 */
public final class NullDecoder extends ByteSource3 {

    // Never reports the end of the stream
    @Override
    public boolean isEndOfStream() {
        return false;
    }

    // Always 0
    @Override
    public int readUnsigned() {
        return 0;
    }

    // Always throws
    @Override
    public boolean fillBuffer(byte[] buf, int offset) {
        throw new RangeException(null, buf, offset);
    }

    // Always the zero character
    @Override
    public char readChar() {
        return 0;
    }
}
