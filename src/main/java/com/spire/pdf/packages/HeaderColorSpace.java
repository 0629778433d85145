package com.spire.pdf.packages;

/**
 * The colour space a segment header names by a three-bit code (0 to 7).
 */
public final class HeaderColorSpace {

    private static final HeaderColorSpace[] COLOR_SPACES = {new HeaderColorSpace(0), new HeaderColorSpace(1),
            new HeaderColorSpace(2), new HeaderColorSpace(3), new HeaderColorSpace(4), new HeaderColorSpace(5),
            new HeaderColorSpace(6), new HeaderColorSpace(7)};

    /** The colour space a new header takes: code 0. */
    public static final HeaderColorSpace DEFAULT = COLOR_SPACES[0];

    private final int code;

    private HeaderColorSpace(int code) {
        this.code = code;
    }

    /** The colour space a header's three-bit code stands for. */
    public static HeaderColorSpace ofCode(int code) {
        if (code < 0 || code >= COLOR_SPACES.length) {
            throw new IllegalArgumentException(String.valueOf(code));
        }
        return COLOR_SPACES[code];
    }

    /** The three-bit code a header stores for this colour space. */
    public int toCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
