package com.spire.pdf.packages;

/**
 * The format a segment header names by a two-bit code (0 to 3).
 */
public final class Format {

    private static final Format[] FORMATS = {new Format(0), new Format(1), new Format(2), new Format(3)};

    /** The format a new header takes: code 0. */
    public static final Format DEFAULT = FORMATS[0];

    private final int code;

    private Format(int code) {
        this.code = code;
    }

    /** The format a header's two-bit code stands for. */
    public static Format ofCode(int code) {
        if (code < 0 || code >= FORMATS.length) {
            throw new IllegalArgumentException(String.valueOf(code));
        }
        return FORMATS[code];
    }

    /** The two-bit code a header stores for this format. */
    public int toCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
