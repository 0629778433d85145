package com.spire.pdf.packages;

/**
 * The flags of one component of a composite TrueType glyph, with their bits.
 */
public enum CompositeGlyphFlags {
    ARG_WORDS(0x0001),
    SCALE(0x0008),
    MORE_COMPONENTS(0x0020),
    X_Y_SCALE(0x0040),
    TWO_BY_TWO(0x0080),
    HAS_INSTRUCTIONS(0x0100),
    SCALED_OFFSET(0x0002);

    private final int value;

    CompositeGlyphFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
