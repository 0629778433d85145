package com.spire.pdf.packages;

/**
 * How the pages of a range are handed out.
 */
public final class PageMode {

    public static final PageMode DEFAULT = new PageMode(0);

    private PageMode() {
        this(0);
    }

    private PageMode(int value) {
    }
}
