package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * A readable view of font data: a range of a byte buffer, read big-endian as font tables are
 * stored. Slices share the buffer and read a range of it.
 */
public class AnnotationSettings {
    protected final ByteBuffer2 buffer;

    private final int boundOffset;
    private int[] checksumRanges;

    private final int boundLength;

    private int position;

    public AnnotationSettings(ByteBuffer2 buffer) {
        this.buffer = buffer;
        this.boundOffset = 0;
        this.boundLength = Integer.MAX_VALUE;
    }

    public AnnotationSettings(AnnotationSettings data, int offset) {
        this(data, offset, data.getLength() - offset);
    }

    public AnnotationSettings(AnnotationSettings data, int offset, int length) {
        this.buffer = data.buffer;
        this.boundOffset = data.boundOffset + offset;
        this.boundLength = length;
        this.position = data.position;
    }

    /**
     * The index in the buffer of the given offset in this view.
     */
    protected int toAbsoluteIndex(int offset) {
        return boundOffset + offset;
    }

    /**
     * The length, cut to what remains of the view from the offset.
     */
    protected int clampLength(int offset, int length) {
        return Math.min(length, boundLength - offset);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The number of bytes in the view.
     */
    public int getLength() {
        return Math.min(buffer.getSize() - boundOffset, boundLength);
    }

    public int length() {
        return getLength();
    }

    public int size() {
        return getLength();
    }

    public AnnotationSettings slice(int offset) {
        if (offset < 0 || offset > getLength()) {
            throw new IndexOutOfBoundsException();
        }
        return new AnnotationSettings(this, offset);
    }

    public AnnotationSettings slice(int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > getLength()) {
            throw new IndexOutOfBoundsException();
        }
        return new AnnotationSettings(this, offset, length);
    }

    public AnnotationSettings sliceFrom(int offset) {
        return slice(offset);
    }

    public AnnotationSettings tail(int offset) {
        return slice(offset);
    }

    public AnnotationSettings subRange(int offset, int length) {
        return slice(offset, length);
    }

    /** The data an offset from this data's start points at: a child table, a block, a coverage. */
    public AnnotationSettings getChild(int offset) {
        return slice(offset);
    }

    public AnnotationSettings getBlock(int offset) {
        return slice(offset);
    }

    public AnnotationSettings getData(int offset) {
        return slice(offset);
    }

    /** The 16-bit code (a lookup type) at the index. */
    public int readCode(int index) {
        return readUShort(index);
    }

    /** The 32-bit offset at the index. */
    public int readIndex(int index) {
        return readUnsigned(index);
    }

    public int readUnsignedByte(int index) {
        if (index < 0 || index >= getLength()) {
            throw new IndexOutOfBoundsException();
        }
        return buffer.getByte(toAbsoluteIndex(index)) & 0xFF;
    }

    public int readSignedByte(int index) {
        return (byte) readUnsignedByte(index);
    }

    public int readBytes(int index, byte[] out, int offset, int length) {
        return buffer.readBytes(toAbsoluteIndex(index), out, offset, clampLength(index, length));
    }

    public int readUShort(int index) {
        return readUnsignedByte(index) << 8 | readUnsignedByte(index + 1);
    }

    public int readUnsignedShortAt(int index) {
        return readUShort(index);
    }

    public int readUnsignedShort(int index) {
        return readUShort(index);
    }

    /**
     * The index of the record whose range holds the key, or -1: record i runs
     * from the unsigned value at startOffset + i * startStride to the one
     * at endOffset + i * endStride, and the records are sorted. The values are
     * 32-bit, or 16-bit where they stand 2 bytes apart (a format 4 cmap's codes).
     */
    /**
     * The index of the record whose unsigned 16-bit key (its first two bytes)
     * is the key, or -1: count records of stride bytes from baseOffset, sorted
     * by key.
     */
    public int searchKeys(int baseOffset, int stride, int count, int key) {
        int low = 0;
        int high = count - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = readUShort(baseOffset + mid * stride);
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -1;
    }

    public int binarySearch(int startOffset, int startStride, int endOffset, int endStride, int count, int key) {
        long k = key & 0xffffffffL;
        int low = 0;
        int high = count - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long start = startStride < 4 ? readUShort(startOffset + mid * startStride) : readInt(startOffset + mid * startStride) & 0xffffffffL;
            if (k < start) {
                high = mid - 1;
                continue;
            }
            long end = endStride < 4 ? readUShort(endOffset + mid * endStride) : readInt(endOffset + mid * endStride) & 0xffffffffL;
            if (k > end) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -1;
    }

    public int readUInt16(int index) {
        return readUShort(index);
    }

    public int readOffsetValue(int index) {
        return readUShort(index);
    }

    public int readShort(int index) {
        return (short) readUShort(index);
    }

    public int readInt16(int index) {
        return readShort(index);
    }

    /** The unsigned 32-bit value at the index. */
    public long readUInt32(int index) {
        return readInt(index) & 0xFFFFFFFFL;
    }

    /** The unsigned 32-bit value at the index, which must fit an int. */
    public int readUnsigned(int index) {
        long value = readUInt32(index);
        if (value > Integer.MAX_VALUE) {
            throw new ArithmeticException("Long value too large to fit into an integer.");
        }
        return (int) value;
    }

    /** The 16.16 fixed-point value at the index, as its 32 bits. */
    public int readFixed(int index) {
        return readInt(index);
    }

    public int readAt(int index) {
        return readUnsignedByte(index);
    }

    public int readShortAt(int index) {
        return readShort(index);
    }

    public int getShort(int index) {
        return readShort(index);
    }

    public int readInt(int index) {
        return readUShort(index) << 16 | readUShort(index + 2);
    }

    public int readIntAt(int index) {
        return readInt(index);
    }

    public int getInt(int index) {
        return readInt(index);
    }

    public long readLong(int index) {
        return readUInt32(index);
    }

    public long readInt64(int index) {
        return (long) readInt(index) << 32 | readInt(index + 4) & 0xFFFFFFFFL;
    }

    /**
     * Sets the ranges the checksum sums: pairs of start (inclusive) and end (exclusive) offsets;
     * an odd last offset starts a range that runs to the end.
     */
    public void setOffsets(int... ranges) {
        this.checksumRanges = ranges.clone();
    }

    /**
     * The checksum of the view: the sum, modulo 2^32, of its bytes read as big-endian 32-bit
     * words (the last one zero-padded), over the ranges set, or the whole view.
     */
    public long checksum() {
        int[] ranges = checksumRanges != null ? checksumRanges : new int[] { 0 };
        long sum = 0;
        for (int r = 0; r < ranges.length; r += 2) {
            int start = ranges[r];
            int end = r + 1 < ranges.length ? Math.min(ranges[r + 1], getLength()) : getLength();
            for (int i = start; i < end; i += 4) {
                long word = 0;
                for (int j = 0; j < 4; j++) {
                    word = word << 8 | (i + j < end ? readUnsignedByte(i + j) : 0);
                }
                sum = (sum + word) & 0xFFFFFFFFL;
            }
        }
        return sum;
    }

    /** Copies bytes of the view into the array; returns the number copied. */
    public int copyTo(int index, byte[] out, int offset, int length) {
        return readBytes(index, out, offset, length);
    }

    /**
     * Copies the view into the target and returns the number of bytes copied.
     */
    public int copyTo(ByteBuffer3 target) {
        AnnotationSettings view = target;
        return buffer.copyRange(view.boundOffset, view.buffer, boundOffset, getLength());
    }

    public void writeTo(ByteArrayOutputStream out) {
        for (int i = 0; i < getLength(); i++) {
            out.write(readUnsignedByte(i));
        }
    }
}
