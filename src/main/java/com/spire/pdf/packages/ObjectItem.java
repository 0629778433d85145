package com.spire.pdf.packages;

// The values of a dimension style entry; a value is its number in this list.
public enum ObjectItem {
    DEFAULT,
    DIGITS,
    CONTINUOUS;

    /** The value's number in the list. */
    public long getValue() {
        return ordinal();
    }

    public static ObjectItem fromValue(long value) {
        return values()[(int) value];
    }
}
