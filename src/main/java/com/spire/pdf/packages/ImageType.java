package com.spire.pdf.packages;

/**
 * The kinds of image output: the colour models a page is rendered in, and the
 * numbered kinds the switch tables name.
 */
public enum ImageType {
    RGB, GRAYSCALE, CMYK,
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH,
    TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8;

    /** The name of an image type, as a page's settings describe it. */
    public static String textOf(ImageType type) {
        return type.name();
    }
}
