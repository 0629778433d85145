package com.spire.pdf.packages;

/**
 * The kinds that a sized style value or a raster is tagged with: the units
 * of a length (DEFAULT, PERCENT and the numbered keyword units CS_0 to CS_19),
 * the font formats, and the colour spaces of samples (GRAY, RGB, CMYK).
 */
public enum ColorSpaces {
    DEFAULT,
    DEFAULT_FORMAT,
    DEFAULT_SPACE,
    PERCENT,
    KIND_ONE,
    COLOR_9,
    TYPE1,
    TRUE_TYPE,
    DEVICE_GRAY,
    GRAY,
    RGB,
    CMYK,
    CS_0,
    CS_1,
    CS_2,
    CS_3,
    CS_4,
    CS_5,
    CS_6,
    CS_7,
    CS_8,
    CS_9,
    CS_10,
    CS_11,
    CS_12,
    CS_13,
    CS_14,
    CS_15,
    CS_16,
    CS_17,
    CS_18,
    CS_19,
    /** A plain fraction, clamped to 0..1 (as an opacity). */
    Salmon;
}
