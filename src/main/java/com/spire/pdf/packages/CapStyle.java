package com.spire.pdf.packages;

/** The shape at the open ends of stroked lines, by the line cap numbers of PDF (0, 1 and 2). */
public enum CapStyle {
    BUTT,
    ROUND,
    SQUARE;

    public static CapStyle fromValue(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Line cap style " + value);
        }
        return values()[value];
    }
}
