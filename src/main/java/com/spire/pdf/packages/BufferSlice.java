package com.spire.pdf.packages;

public abstract class BufferSlice {
    public static final int UNLIMITED = Integer.MAX_VALUE;

    public static String decodeString(Object encoded) {
        String s = (String) encoded;
        int len = s.length();
        char[] out = new char[len];
        int i = len - 1;
        while (i >= 0) {
            out[i] = (char) (s.charAt(i) ^ 0x25);
            i--;
            if (i < 0) {
                break;
            }
            out[i] = (char) (s.charAt(i) ^ 0x3a);
            i--;
        }
        return new String(out);
    }

    private int length = UNLIMITED;
    private int offset;
    public final ByteBuffer2 source;

    public BufferSlice(ByteBuffer2 sourceBuffer) {
        source = sourceBuffer;
    }

    public BufferSlice(BufferSlice buffer, int relativeOffset) {
        this(buffer.source);

        int newLength = (buffer.length == UNLIMITED)
                ? UNLIMITED
                : buffer.length - relativeOffset;

        setRange(
                relativeOffset + buffer.offset,
                newLength
        );
    }

    public BufferSlice(BufferSlice buffer, int relativeOffset, int length) {
        this(buffer.source);

        setRange(
                relativeOffset + buffer.offset,
                length
        );
    }

    /**
     * Returns the size of the source after the offset, limited by the length.
     */
    public int available() {
        return Math.min(source.getSize() - offset, length);
    }

    public final int absoluteIndex(int supposedLocalIndex) {
        return offset + supposedLocalIndex;
    }

    /**
     * Limits a requested length to what remains of the length after the given index.
     */
    public final int clampLength(int index, int desiredLength) {
        return Math.min(desiredLength, length - index);
    }

    /**
     * Returns the capacity of the source after the offset, limited by the length.
     */
    public int capacity() {
        return Math.min(
                source.getCapacity() - offset,
                length
        );
    }

    public final int getOffset() {
        return offset;
    }

    /**
     * Moves the offset forward and sets a new length if the range fits into the capacity. Doesn't affect `source` in any way.
     */
    public boolean setRange(int newOffset, int newLength) {
        boolean isValid = (newOffset + newLength) <= capacity()
                && newOffset >= 0
                && newLength >= 0;

        if (isValid) {
            offset += newOffset;
            length = newLength;
        }

        return isValid;
    }

    public abstract BufferSlice sliceFrom(int tokenStart);

    public abstract BufferSlice sliceRange(int tokenStart, int tokenLength);

    /**
     * Moves the offset forward if it stays within the capacity. Similar to `setRange`.
     */
    public boolean advance(int forwardOffset) {
        boolean isValid = forwardOffset <= capacity()
                && forwardOffset >= 0;

        if (isValid) {
            offset += forwardOffset;
        }

        return isValid;
    }

    public final boolean isValidRange(int start, int desiredLength) {
        return start >= 0                       // Negative index
                && start < length               // Overflow index
                && desiredLength >= 0           // Negative length
                && (desiredLength + start) <= length; // Overflow length
    }
}
