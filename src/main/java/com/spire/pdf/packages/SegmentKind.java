package com.spire.pdf.packages;

/**
 * The CSS border-collapse values: whether the borders of a table's cells stand apart (separate)
 * or are joined into one (collapse).
 */
public enum SegmentKind {
    Separate, Collapse;

    /** The value's position above. */
    public long getValue() {
        return ordinal();
    }

    /** The value at the given position above, or Separate, the initial one, for any other. */
    public static SegmentKind of(long value) {
        SegmentKind[] kinds = values();
        return value >= 0 && value < kinds.length ? kinds[(int) value] : Separate;
    }
}
