/*
 * Keeps written bytes in one array that grows on demand: each write first makes room up to its
 * end, while reads copy straight from the array and never grow it.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

/** A byte buffer whose array grows as bytes are written past its end. */
public final class GrowableByteBuffer extends ByteBuffer2 {

    private byte[] data = new byte[256];

    public GrowableByteBuffer() {
        super(0, Integer.MAX_VALUE, true);
    }

    private void ensureRoom(int end) {
        if (end > data.length) {
            // Grows to the larger of the needed end and twice the length, capped at
            // Integer.MAX_VALUE - 8; for example, 256 bytes and a write ending at 300 gives 512.
            int grown = (int) Math.min(Integer.MAX_VALUE - 8L, Math.max(end, 2L * data.length));
            data = Arrays.copyOf(data, grown);
        }
    }

    @Override
    public void clear() {
        data = new byte[256];
        setSize(0);
    }

    @Override
    public int writeChunk(int offset, byte[] bytes, int arrayOffset, int count) {
        ensureRoom(offset + count);
        System.arraycopy(bytes, arrayOffset, data, offset, count);
        return count;
    }

    @Override
    public void storeByte(int index, byte value) {
        ensureRoom(index + 1);
        data[index] = value;
    }

    @Override
    public int readChunk(int offset, byte[] buff, int arrayOffset, int count) {
        // Reading past the array's length throws, since only writes grow it.
        System.arraycopy(data, offset, buff, arrayOffset, count);
        return count;
    }

    @Override
    public int loadByte(int index) {
        // The byte is sign-extended, so stored values 0x80 to 0xFF come back negative.
        return data[index];
    }
}
