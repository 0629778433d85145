package com.spire.pdf.packages;

/**
 * The style of a border line in a style sheet, or Undefined when none is given.
 */
public enum ShapeKind {
    Undefined,
    None,
    HIDDEN,
    DOTTED,
    DASHED,
    SOLID,
    DOUBLE,
    GROOVE,
    RIDGE,
    INSET,
    OUTSET;

    /** The style's value: its position above. */
    public int getValue() {
        return ordinal();
    }

    /**
     * Returns the style with the given value (its position above), or Undefined for any other.
     */
    public static ShapeKind fromValue(long value) {
        ShapeKind[] kinds = values();
        return value >= 0 && value < kinds.length ? kinds[(int) value] : Undefined;
    }
}
