package com.spire.pdf.packages;

/**
 * The constraining facets of XML Schema that a datatype may be restricted by, each as a bit of
 * a datatype's flags. A string type takes the length, pattern, enumeration and white space
 * facets: its default flags.
 */
public enum TextFlags {
    LENGTH(0x1),
    MIN_LENGTH(0x2),
    MAX_LENGTH(0x4),
    PATTERN(0x8),
    ENUMERATION(0x10),
    WHITE_SPACE(0x20),
    MAX_INCLUSIVE(0x40),
    MAX_EXCLUSIVE(0x80),
    MIN_INCLUSIVE(0x100),
    MIN_EXCLUSIVE(0x200),
    TOTAL_DIGITS(0x400),
    FRACTION_DIGITS(0x800);

    public static final int DEFAULT_FLAGS = 0x1 | 0x2 | 0x4 | 0x8 | 0x10 | 0x20;

    private final int bits;

    TextFlags(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return this.bits;
    }
}
