package com.spire.pdf.packages;

/**
 * How a gradient paints past its ends, by the code a shader is given: 0 keeps the end colours
 * (no cycle), 1 repeats the gradient mirrored each time (reflect), 2 repeats it as it is.
 */
public enum CycleCodes {
    NO_CYCLE,
    REFLECT,
    REPEAT;

    /** The cycle method of a code; an unknown code paints no cycle. */
    public static CycleCodes fromCode(int code) {
        switch (code) {
            case 1:
                return REFLECT;
            case 2:
                return REPEAT;
            default:
                return NO_CYCLE;
        }
    }
}
