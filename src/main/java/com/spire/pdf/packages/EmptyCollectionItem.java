package com.spire.pdf.packages;

/**
 * A CSS alignment keyword (read and written by {@link EmptyCollectionItemConverter}); {@link #INSTANCE}, the same as auto, is the value an empty collection holds.
 */
public enum EmptyCollectionItem {
    AUTO, CENTER, END, JUSTIFY, LEFT, RIGHT, START;

    /** The same as {@link #AUTO}. */
    public static final EmptyCollectionItem INSTANCE = AUTO;

    /** The ordinal value a style or a document stores. */
    public int getValue() {
        return ordinal();
    }

    /** The constant with the ordinal value a style or a document stores. */
    public static EmptyCollectionItem fromValue(int value) {
        return values()[value];
    }
}
