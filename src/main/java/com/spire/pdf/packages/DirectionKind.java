package com.spire.pdf.packages;

/**
 * The direction text is laid out in: horizontal, or vertical (which brings the writing mode into effect).
 */
public enum DirectionKind {
    Horizontal, Vertical;

    /** The ordinal value a style or a document stores for the direction. */
    public int getValue() {
        return ordinal();
    }

    /** The constant with the ordinal value a style or a document stores. */
    public static DirectionKind fromValue(int value) {
        return values()[value];
    }
}
