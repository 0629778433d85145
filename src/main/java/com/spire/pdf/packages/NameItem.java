package com.spire.pdf.packages;

/** The values of a name list (NameList): the empty name is its default. */
public enum NameItem {
    EMPTY;

    /** The name's value: its place in the list. */
    public long getValue() {
        return ordinal();
    }
}
