package com.spire.pdf.packages;

/**
 * An unsigned 32-bit value, as font headers store their flags and sizes.
 * Values read with the wrong byte order are turned round by
 * {@link #ofSwappedBytes(long)}.
 */
public final class UInt32 {
    private final int value;

    private UInt32(long value) {
        this.value = (int) value;
    }

    /**
     * Returns the value whose four bytes are those of the low 32 bits of
     * {@code value} in reverse order.
     */
    public static UInt32 ofSwappedBytes(long value) {
        return new UInt32(Integer.reverseBytes((int) value));
    }

    /**
     * Returns the value as a long from 0 to 4294967295.
     */
    public long toLong() {
        return value & 0xFFFFFFFFL;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UInt32 && ((UInt32) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Long.toString(toLong());
    }
}
