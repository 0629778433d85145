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

    public static ListItem fromValue(long value) {
        return values()[(int) value];
    }
}
