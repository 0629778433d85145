package com.spire.pdf.packages;

/**
 * The TIFF photometric interpretation: how a pixel's samples make its colour.
 */
public enum Photometric {
    WHITE_IS_ZERO(0), BLACK_IS_ZERO(1), RGB(2), PALETTE(3), RGB_ALT(5), YCBCR(6);

    private final int code;

    Photometric(int code) {
        this.code = code;
    }

    /** The interpretation with the given tag value, or null if it is none of these. */
    public static Photometric fromCode(int code) {
        for (Photometric p : values()) {
            if (p.code == code) {
                return p;
            }
        }
        return null;
    }
}
