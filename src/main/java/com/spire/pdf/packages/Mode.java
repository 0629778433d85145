package com.spire.pdf.packages;

/**
 * How a converted document lays out its pages' content: as text that flows from page to page,
 * or fixed where each page had it (one page of output for each page of input), or fixed and
 * scaled to the source's run widths.
 */
public enum Mode {
    NONE,
    FLOW,
    FIXED,
    SCALED;

    /** The page layout's names: a flat layout flows, a paged one keeps each page fixed. */
    public static final Mode FLAT = FLOW;
    public static final Mode PAGED = FIXED;

    /** The modes by their place in the declaration, as the switch map numbers them. */
    public static final Mode MODE_1 = NONE;
    public static final Mode MODE_2 = FLOW;
    public static final Mode MODE_3 = FIXED;
    public static final Mode MODE_4 = SCALED;
}
