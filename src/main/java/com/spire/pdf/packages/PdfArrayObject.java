package com.spire.pdf.packages;

/**
 * The values an array mode of a style sheet is given, read by {@link PdfArrayObjectConverter}; none is the default.
 */
public enum PdfArrayObject {
    None;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The same as {@link #getValue()}, as the object factory resolves it. */
    public long resolve() {
        return getValue();
    }

    /** The value of the number {@link #getValue} gives. */
    public static PdfArrayObject wrap(long value) {
        for (PdfArrayObject kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
