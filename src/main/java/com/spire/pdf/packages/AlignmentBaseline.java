package com.spire.pdf.packages;

/**
 * The values of the CSS and SVG alignment-baseline property: the baseline of the parent that an
 * inline box is aligned to.
 */
public enum AlignmentBaseline {
    AUTO, ALPHABETIC, IDEOGRAPHIC, HANGING, MATHEMATICAL, CENTRAL, MIDDLE, TEXT_BEFORE_EDGE, TEXT_AFTER_EDGE, USE_SCRIPT, NO_CHANGE, RESET_SIZE
}
