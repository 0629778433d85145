package com.spire.pdf.packages;

/**
 * The flags of a point of a TrueType simple glyph: on the curve, x or y given in one byte, the
 * flag repeated, and x or y the same as the previous point's (or, with the short flag, positive).
 */
public enum SimpleGlyphFlags {
    ON_CURVE(0x01),
    X_SHORT(0x02),
    Y_SHORT(0x04),
    Repeat(0x08),
    X_SAME(0x10),
    Y_SAME(0x20);

    private final int value;

    SimpleGlyphFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
