package com.spire.pdf.packages;

/**
 * The orientation keywords of a CSS page's size (auto, portrait, landscape), each by the number
 * {@link LayoutSpec} keeps for it (read and named by {@link PageSizeOrientationConverter}).
 */
public final class PageSizeOrientation {
    public static final int AUTO = 0;
    public static final int PORTRAIT = 1;
    public static final int LANDSCAPE = 2;

    private PageSizeOrientation() {
    }
}
