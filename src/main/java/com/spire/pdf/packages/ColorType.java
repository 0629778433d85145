package com.spire.pdf.packages;

/** How the samples of an image file stand for colours (the photometric interpretation). */
public enum ColorType {
    /** Grey levels where 0 is white. */
    GRAYSCALE_INVERTED(0),
    /** Grey levels where 0 is black. */
    GRAYSCALE(1),
    RGB(2),
    /** Indexes into a colour map. */
    PALETTE(3),
    TRANSPARENCY_MASK(4),
    CMYK(5),
    YCBCR(6),
    CIELAB(8);

    private final int value;

    ColorType(int value) {
        this.value = value;
    }

    public static ColorType fromValue(int value) {
        for (ColorType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown photometric interpretation: " + value);
    }
}
