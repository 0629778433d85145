package com.spire.pdf.packages;

/**
 * The unit a page range is given in.
 */
public final class PageUnit {

    public static final PageUnit DEFAULT = new PageUnit(0);

    private PageUnit() {
        this(0);
    }

    private PageUnit(int value) {
    }
}
