package com.spire.pdf.packages;

/**
 * The position mode a style node gives; normal is the default.
 */
public enum PositionKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }
}
