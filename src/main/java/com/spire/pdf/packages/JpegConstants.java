package com.spire.pdf.packages;

/**
 * JPEG markers that the encoder writes, with their codes (the byte after 0xFF): the first
 * restart marker, to which the restart count modulo 8 is added.
 */
public enum JpegConstants {
    RESTART_0(0xD0);

    private final int code;

    JpegConstants(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
