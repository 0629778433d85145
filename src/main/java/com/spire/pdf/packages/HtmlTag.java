package com.spire.pdf.packages;

/**
 * The tags of the simple HTML that text may carry, each standing for the
 * style it gives the text it encloses.
 */
public enum HtmlTag {
    text, label, a, heading1, heading2, heading3, heading4, heading5, heading6,
    plain, b, mono, i, small, strong, underline, sup, subtitle, LINK;

    /** The number the tag stands under: its place in this list. */
    public int getValue() {
        return ordinal();
    }
}
