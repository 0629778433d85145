package com.spire.pdf.packages;

public final class LayoutState {
    public int[] widths;
    public int count;
    public int rows;
    public int columns;
    public int flags;
    public long offset;
    public LongWrapper owner;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String format(String value) {
        return value;
    }
}
