package com.spire.pdf.packages;

/**
 * The bits of a point's type byte in a metafile's EMR_POLYDRAW and EMR_POLYDRAW16 records (the
 * Point enumeration of the EMF format): the end of a figure (HIGH, PT_CLOSEFIGURE), a line point
 * (LOW, PT_LINETO) and a Bezier point (PAIR, PT_BEZIERTO).
 */
public enum BitmapFlags {
    HIGH(0x01),
    LOW(0x02),
    PAIR(0x04);

    private final int code;

    BitmapFlags(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
