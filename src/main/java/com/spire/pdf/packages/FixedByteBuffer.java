package com.spire.pdf.packages;

import java.util.Arrays;

/** A byte buffer over one array of fixed capacity: either wrapping given bytes, or empty with room for a count. */
public final class FixedByteBuffer extends ByteBuffer2 {

    private final byte[] data;

    /** A buffer over the bytes, all of them its content. */
    public FixedByteBuffer(byte[] bytes) {
        super(bytes.length, bytes.length);
        this.data = bytes;
    }

    /** An empty buffer with room for the count of bytes. */
    public FixedByteBuffer(int capacity) {
        super(0, capacity);
        this.data = new byte[capacity];
    }

    @Override
    public void clear() {
        Arrays.fill(data, (byte) 0);
        setSize(0);
    }

    @Override
    public int writeChunk(int offset, byte[] bytes, int arrayOffset, int count) {
        System.arraycopy(bytes, arrayOffset, data, offset, count);
        return count;
    }

    @Override
    public void storeByte(int index, byte value) {
        data[index] = value;
    }

    @Override
    public int readChunk(int offset, byte[] buff, int arrayOffset, int count) {
        System.arraycopy(data, offset, buff, arrayOffset, count);
        return count;
    }

    @Override
    public int loadByte(int index) {
        return data[index];
    }
}
