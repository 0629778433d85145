package com.spire.pdf.packages;

/**
 * The colour spaces a page is written in, with their PCL XL ColorSpace codes: gray, or device RGB.
 */
public enum ColorMode {
    GRAYSCALE((byte) 1),
    DEVICE_RGB((byte) 2);

    private final byte code;

    ColorMode(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
