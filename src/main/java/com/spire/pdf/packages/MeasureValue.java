package com.spire.pdf.packages;

/**
 * A 32-bit measure read from a record (a spacing, a width limit or a set of flags); its text is
 * the value read as unsigned.
 */
public class MeasureValue {
    private final int value;

    public MeasureValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MeasureValue && ((MeasureValue) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(value);
    }
}
