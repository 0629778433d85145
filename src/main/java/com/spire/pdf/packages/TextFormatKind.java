package com.spire.pdf.packages;

/**
 * The form a text is given in; the default, value 0, is plain text.
 */
public enum TextFormatKind {
    Plain;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    public static TextFormatKind fromValue(long value) {
        return values()[(int) value];
    }
}
