package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A record whose body is a single eight-byte value.
 */
public abstract class EightByteRecord extends ByteStreamBase {

    /**
     * The stored value.
     */
    public Point7 value;

    /**
     * Writes the value into the buffer.
     *
     * @param buffer The buffer to write to.
     * @param offset The offset to start writing from.
     * @return The offset after the written value.
     */
    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writePoint(buffer, offset, value);
        return offset + 8;
    }

    /**
     * Reads the value from the buffer.
     *
     * @param buffer  The buffer to read from.
     * @param offset  The offset to start reading from.
     * @param length  The number of bytes available.
     */
    @Override
    public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
        value = ByteCodec2.readPoint(buffer, offset);
    }

    /**
     * Returns the body size in bytes.
     */
    @Override
    public int getBodySize() {
        return 8;
    }

}
