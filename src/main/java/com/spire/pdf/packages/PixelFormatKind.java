package com.spire.pdf.packages;

/**
 * How often something is done: once, or always; value 0, ONCE, is the default.
 */
public enum PixelFormatKind {
    ONCE, ALWAYS;

    /** The value of the kind: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    public static PixelFormatKind fromValue(long value) {
        return values()[(int) value];
    }

    public static PixelFormatKind fromCode(long code) {
        return fromValue(code);
    }
}
