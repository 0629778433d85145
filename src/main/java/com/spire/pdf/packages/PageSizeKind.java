package com.spire.pdf.packages;

/**
 * The page size mode a style node gives; normal is the default.
 */
public enum PageSizeKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static PageSizeKind fromValue(long value) {
        for (PageSizeKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
