package com.spire.pdf.packages;

/**
 * What a segment of a text line holds: plain text, or the left or right part of a line that was split; {@link #Default} is the same as {@link #DEFAULT}.
 */
public enum ElementType3 {
    DEFAULT, TEXT, LEFT_PART, RIGHT_PART;

    /** The same as {@link #DEFAULT}. */
    public static final ElementType3 Default = DEFAULT;
}
