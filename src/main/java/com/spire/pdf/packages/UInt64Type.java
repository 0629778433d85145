package com.spire.pdf.packages;

/**
 * An unsigned 64-bit value, the type whose values reflection gives type code 12: its bits kept
 * in a long, and read, compared and written as unsigned.
 */
public final class UInt64Type extends Number implements Comparable<UInt64Type> {

    private final long bits;

    public UInt64Type(long bits) {
        this.bits = bits;
    }

    @Override
    public long longValue() {
        return this.bits;
    }

    @Override
    public int intValue() {
        return (int) this.bits;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public double doubleValue() {
        double value = (double) (this.bits >>> 1) * 2.0;
        return value + (this.bits & 1);
    }

    @Override
    public int compareTo(UInt64Type other) {
        return Long.compareUnsigned(this.bits, other.bits);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UInt64Type && ((UInt64Type) obj).bits == this.bits;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.bits);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(this.bits);
    }
}
