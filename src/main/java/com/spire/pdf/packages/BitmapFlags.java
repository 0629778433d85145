package com.spire.pdf.packages;

/**
 * The bits of a metafile path point's type byte: the end of a subpath (HIGH), a line point
 * (LOW) and a Bezier point (PAIR).
 */
public enum BitmapFlags {
    HIGH(0x80),
    LOW(0x01),
    PAIR(0x03);

    private final int code;

    BitmapFlags(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
