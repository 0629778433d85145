package com.spire.pdf.packages;

/**
 * The kinds a primitive value of a style sheet can be given; the default is the normal one.
 */
public enum PrimitiveKind {
    Normal;

    /** The kind's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }
}
