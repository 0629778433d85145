package com.spire.pdf.packages;

/**
 * The header of a metafile a drawing target records: the metafile's kind (1 WMF, 2 placeable
 * WMF, 3 EMF, 4 EMF+ only, 5 EMF+ with EMF records beside them) and the size of the page it
 * covers. A target that a canvas draws a page on records EMF+ with EMF beside it, the kind a
 * new recording takes unless it is told otherwise.
 */
public class PageInfo {

    private static final int EMF_PLUS_DUAL = 5;

    private final int type;
    private final int width;
    private final int height;

    public PageInfo(int width, int height) {
        this.type = EMF_PLUS_DUAL;
        this.width = width;
        this.height = height;
    }

    /** The size of the page, as the canvases drawing on the target ask for it. */
    public SizeSettings getSize() {
        return new SizeSettings(width, height);
    }

    public int getType() {
        return type;
    }

    /** Whether a renderer plays this kind as it is (all but the placeable WMF). */
    public boolean isSupported() {
        return type == 1 || type == 3 || type == 4 || type == 5;
    }
}
