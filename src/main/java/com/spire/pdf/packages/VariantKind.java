package com.spire.pdf.packages;

/**
 * The variants that a style value names.
 */
public enum VariantKind {
    None,
    Normal,
    Second,
    Third,
    Fourth,
    Fifth;

    /** The variant's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The variant of the number {@link #getValue} gives. */
    public static VariantKind fromValue(long value) {
        return values()[(int) value];
    }
}
