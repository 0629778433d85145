package com.spire.pdf.packages;

/**
 * An unsigned 16-bit value, as font tables store their counts, offsets and flags. It is made from
 * the field as a little-endian reader gives it, and swaps its two bytes to the big-endian value the
 * font table holds, as UInt32Value.ofSwappedBytes does for 32-bit fields.
 */
public final class ShortValue {
    private short value;

    private ShortValue(int value) {
        this.value = (short) ((value & 0xFF) << 8 | (value >> 8) & 0xFF);
    }

    public static ShortValue of(int value) {
        return new ShortValue(value);
    }

    public static ShortValue valueOf(int value) {
        return of(value);
    }

    public static ShortValue fromInt(int value) {
        return of(value);
    }

    /**
     * Returns a value as an int from 0 to 65535.
     */
    public static int toInt(ShortValue value) {
        return value.value & 0xFFFF;
    }

    public void setValue(short value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ShortValue && ((ShortValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value & 0xFFFF;
    }
}
