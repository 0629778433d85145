package com.spire.pdf.packages;

/**
 * The values of the CSS and SVG dominant-baseline property: the baseline a
 * box's text is set on, and to which its children's baselines are aligned.
 */
public enum DominantBaseline {
    AUTO, BASELINE, BEFORE_EDGE, TEXT_BEFORE_EDGE, CENTRAL, MIDDLE, AFTER_EDGE, TEXT_AFTER_EDGE, IDEOGRAPHIC,
    ALPHABETIC, HANGING, MATHEMATICAL;

    /** The value of the given ordinal; the first value when there is none. */
    public static DominantBaseline fromValue(long value) {
        DominantBaseline[] all = values();
        return value >= 0 && value < all.length ? all[(int) value] : AUTO;
    }
}
