package com.spire.pdf.packages;

/**
 * The slant of a font face, as a style sheet names it.
 */
public enum FontStyleKind {
    Normal, Italic, Oblique;

    /** The slant's value: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The slant of the value {@link #getValue} gives. */
    public static FontStyleKind fromValue(long value) {
        for (FontStyleKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
