package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The bytes of TLS handshake messages: written in network order (big-endian) while a message is
 * built, or read back from the bytes a record brought. The connection keeps one to hold every
 * handshake message sent and received, which the finished messages hash.
 */
public class RecordReader {
    private ByteArrayOutputStream output;
    private byte[] input;
    private int position;

    /** An empty buffer to write to. */
    public RecordReader() {
        this.output = new ByteArrayOutputStream();
    }

    /** A buffer that reads the given bytes. */
    public RecordReader(byte[] data) {
        this.input = data;
    }

    public void writeByte(byte value) {
        output.write(value);
    }

    public void writeShort(short value) {
        output.write(value >> 8);
        output.write(value);
    }

    /** Writes a 24-bit length, as handshake headers give it. */
    public void writeInt24(int value) {
        output.write(value >> 16);
        output.write(value >> 8);
        output.write(value);
    }

    public void writeInt(int value) {
        writeShort((short) (value >> 16));
        writeShort((short) value);
    }

    public void writeBytes(byte[] data) {
        output.write(data, 0, data.length);
    }

    /** The number of bytes held. */
    public int getLength() {
        return input != null ? input.length : output.size();
    }

    public byte[] toArray() {
        return input != null ? input.clone() : output.toByteArray();
    }

    public byte readByte() {
        return input[position++];
    }

    /** Reads a 24-bit length. */
    public int readInt24() {
        return ((readByte() & 0xFF) << 16) | ((readByte() & 0xFF) << 8) | (readByte() & 0xFF);
    }

    /** Reads up to count bytes into the buffer, returning how many it read. */
    public int read(byte[] buffer, int offset, int count) {
        int n = Math.min(count, input.length - position);
        System.arraycopy(input, position, buffer, offset, n);
        position += n;
        return n;
    }

    /** Empties the buffer to write anew. */
    public void clear() {
        this.output = new ByteArrayOutputStream();
        this.input = null;
        this.position = 0;
    }

    public void dispose() {
        clear();
    }
}
