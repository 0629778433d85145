package com.spire.pdf.packages;

/** The two kinds of code a digest calculation marks: the primary and the secondary; each valued by its place. */
public enum CodeKind {
    PRIMARY,
    SECONDARY;

    public int getValue() {
        return ordinal();
    }
}
