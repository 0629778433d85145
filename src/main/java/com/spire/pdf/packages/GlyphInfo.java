package com.spire.pdf.packages;

/**
 * The metrics of one laid-out glyph: whether it runs horizontally, how far it
 * advances across (width) and down (height), its outline's bounds and its
 * style.
 */
public class GlyphInfo {

    /** The style of an ordinary glyph. */
    public static final int DEFAULT_STYLE = 0;

    public final boolean horizontal;
    public final float width;
    public final float height;
    public final RectF2 bounds;
    public final int style;

    public GlyphInfo(boolean horizontal, float width, float height, RectF2 bounds, int style) {
        this.horizontal = horizontal;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.style = style;
    }
}
