package com.spire.pdf.packages;

/**
 * The page label mode an object node gives; normal is the default.
 */
public enum PageLabels {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static PageLabels getInstance(long value) {
        for (PageLabels kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
