package com.spire.pdf.packages;

/**
 * How image data is compressed. A header stores NONE, FLATE, LZW and
 * RUN_LENGTH as a two-bit code (toCode, ofCode); a TIFF file names its
 * compression by the number of its Compression tag (fromCode).
 */
public enum Compression {
    NONE(0, -1),
    FLATE(1, 32946),
    LZW(2, 5),
    RUN_LENGTH(3, -1),
    None(-1, 1),
    CCITT_RLE(-1, 2),
    CCITT_GROUP3(-1, 3),
    JPEG(-1, 7),
    DEFLATE(-1, 8),
    PACKBITS(-1, 32773),
    // the encoder settings name run-length and the two fax compressions so
    Rle(-1, -1),
    Ccitt3(-1, 3),
    Ccitt4(-1, 4);

    private final int code;
    private final int tiffCode;

    Compression(int code, int tiffCode) {
        this.code = code;
        this.tiffCode = tiffCode;
    }

    /** The two-bit code a header stores, or -1 for a compression it cannot name. */
    public int toCode() {
        return this.code;
    }

    /** The compression of a header's two-bit code. */
    public static Compression ofCode(int code) {
        for (Compression c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        throw new IllegalArgumentException(String.valueOf(code));
    }

    /** The compression a TIFF Compression tag names, or null for one not known here. */
    public static Compression fromCode(int tiffCode) {
        for (Compression c : values()) {
            if (c.tiffCode == tiffCode) {
                return c;
            }
        }
        return null;
    }
}
