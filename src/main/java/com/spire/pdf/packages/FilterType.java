package com.spire.pdf.packages;

/**
 * A filter applied to data: the PNG row filters with the code byte written before each
 * filtered row (ADAPTIVE chooses one per row), and the PDF stream filters, which have no
 * row code.
 */
public enum FilterType {
    NONE(0),
    SUB(1),
    UP(2),
    AVERAGE(3),
    PAETH(4),
    ADAPTIVE(-1),
    ASCII85(-1),
    ASCII_HEX(-1),
    LZW(-1),
    FLATE(-1);

    public final int code;

    FilterType(int code) {
        this.code = code;
    }
}
