package com.spire.pdf.packages;

/**
 * A run of glyphs laid out for drawing: each glyph's code, position, offset transform, outline
 * and bounds, and the outline of the whole run. Also looks up the library's hidden strings,
 * which stay hidden: each lookup returns its argument as it is.
 */
public abstract class StringLookupA {
    public abstract Point getGlyphLocation(int i);

    public abstract TextContext getContext();

    public abstract boolean isSameLayout(StringLookupA other);

    public abstract ClipBounds getBounds();

    public abstract int mapIndex(int i);

    public abstract AffineMatrix3 getGlyphOffset(int i);

    public abstract void setGlyphLocation(int i, Point location);

    public abstract int getGlyphCount();

    public abstract IntRect getBoundingBox(TextContext textContext, float x, float y);

    public abstract GraphicsCanvas getPath();

    public abstract GraphicsCanvas getGlyphPath(int i);

    public abstract void resetPositions();

    public abstract void setGlyphOffset(int i, AffineMatrix3 offset);

    public abstract IntRect getGlyphBounds(int i, TextContext textContext, float x, float y);

    public abstract GraphicsCanvas getGlyphBox(int i);

    public abstract int getFlags();

    public abstract GraphicsCanvas getPathAt(float x, float y);

    public abstract ClipBounds getTextBounds();

    public abstract GraphicsCanvas getHighlightPath(int i);

    public abstract FontFace2 getFont();

    public abstract int[] getCharCodes(int i, int j, int[] ai);

    public abstract float[] getPositions(int i, int j, float[] af);

    public abstract int getGlyphCode(int i);

    public abstract ElementLayout getGlyphData(int i);

    public abstract LayoutParams getOutline(int i);

    public abstract int[] getGlyphCodes(int i, int j, int[] ai);

    public int length() {
        return getGlyphCount();
    }

    public ElementLayout getGlyphMetrics(int i) {
        return getGlyphData(i);
    }

    public GraphicsCanvas getGlyphCanvas(int i) {
        return getGlyphPath(i);
    }

    public AffineMatrix3 getTransformAt(int i) {
        return getGlyphOffset(i);
    }

    public FontFace2 getStyle() {
        return getFont();
    }

    public void setTransformAt(int i, AffineMatrix3 transform) {
        setGlyphOffset(i, transform);
    }

    /**
     * Moves every glyph of this run by (x, y) and returns the run.
     */
    public StringLookupA translate(float x, float y) {
        for (int i = 0; i < getGlyphCount(); i++) {
            Point location = getGlyphLocation(i);
            location.setLocation(location.getX() + x, location.getY() + y);
            setGlyphLocation(i, location);
        }
        return this;
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String eQ(String text) {
        return text;
    }
}
