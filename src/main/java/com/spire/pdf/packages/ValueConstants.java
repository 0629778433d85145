package com.spire.pdf.packages;

/**
 * The CSS position values (CSS 2.1, 9.3.1), in the order their converter names them: static (a
 * box in the normal flow), relative, absolute and fixed. A box whose position is not static is a
 * positioned one; the offsets and the stacking order apply to those, the clip to the absolute and
 * fixed ones. A style node keeps the value under its position entry as its number in this list.
 */
public enum ValueConstants {
    ⱴ,
    Relative,
    __,
    ___2;

    public static ValueConstants fromValue(long value) {
        return values()[(int) value];
    }
}
