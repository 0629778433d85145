package com.spire.pdf.packages;

// The values of the break and side style entries; a value is its number in this list.
public enum ListItem {
    DEFAULT,
    AUTO,
    ALWAYS,
    AVOID,
    LEFT,
    RIGHT,
    Page,
    COLUMN,
    AVOID_PAGE,
    AVOID_COLUMN;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    public static ListItem fromValue(long value) {
        return values()[(int) value];
    }

    /** The value of the number a list entry's source gives; the same as {@link #fromValue}. */
    public static ListItem fromSequence(long value) {
        return fromValue(value);
    }
}
