package com.spire.pdf.packages;

/**
 * The compression of the image data a PCL XL stream sends with ReadImage, stated by its
 * CompressMode attribute: none, run-length, JPEG or delta row.
 */
public enum ImageFilter {
    NONE(0),
    RLE(1),
    JPEG(2),
    DELTA_ROW(3);

    private final byte code;

    ImageFilter(int code) {
        this.code = (byte) code;
    }

    /** The value of the CompressMode attribute. */
    public byte getCode() {
        return code;
    }
}
