package com.spire.pdf.packages;

/**
 * How a TIFF image reads the bits of a sample (its SampleFormat tag): an unsigned (1) or
 * signed (2) integer, an IEEE floating-point number (3), or undefined (4).
 */
public enum SampleFormat {
    UNSIGNED_INTEGER(1),
    SIGNED_INTEGER(2),
    FLOATING_POINT(3),
    UNDEFINED(4);

    private final int code;

    SampleFormat(int code) {
        this.code = code;
    }

    public static SampleFormat fromCode(int code) {
        for (SampleFormat format : values()) {
            if (format.code == code) {
                return format;
            }
        }
        throw new IllegalArgumentException(Integer.toString(code));
    }
}
