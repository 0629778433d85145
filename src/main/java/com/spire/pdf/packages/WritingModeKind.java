package com.spire.pdf.packages;

/**
 * The writing modes (CSS Writing Modes, 3.1): horizontal lines stacked top to bottom, or
 * vertical lines stacked right to left or left to right. A style node keeps the mode as its
 * number in this list.
 */
public enum WritingModeKind {
    HorizontalTb,
    VerticalRl,
    VerticalLr;

    /** The mode's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    public static WritingModeKind fromValue(long value) {
        return values()[(int) value];
    }
}
