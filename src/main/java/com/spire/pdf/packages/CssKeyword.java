package com.spire.pdf.packages;

/**
 * The keywords a shift of the baseline (the baseline-shift property) can be given instead of a
 * length: the initial value, the baseline itself, and the shifts to the subscript and the
 * superscript position.
 */
public enum CssKeyword {
    INITIAL,
    BASELINE,
    SUB,
    SUPER;

    /** The keyword of a keyword token, by the token's code; null for a token that names none. */
    public static CssKeyword fromCode(int code) {
        switch (code) {
            case 189:
                return BASELINE;
            case 191:
                return SUB;
            case 192:
                return SUPER;
            default:
                return null;
        }
    }
}
