/*
 * Base for drawable elements that report ascent, advance and descent, from which it derives a
 * bounding box and a default layout style; subclasses supply the metrics and the drawing. The
 * level is fixed at construction and must lie between LOWEST and HIGHEST.
 */
package com.spire.pdf.packages;

public abstract class PathElement {
    public static final int HIGHEST = 2;
    public static final int LOWEST = -2;
    public static final int NEG_ONE = -1;
    public static final int ONE = 1;
    public static final int ZERO = 0;
    private int level;

    public PathElement(int level) {
        // Values outside -2..2 are rejected, so getLevel always returns one of the five constants.
        if (level < -2 || level > 2) {
            throw new IllegalArgumentException(Messages8.translate(BlockCipherWrapper.decryptString("")));
        }
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }

    public ClipBounds getBounds() {
        float ascent = getAscent();
        float advance = getAdvance();
        float descent = getDescent();
        // The box starts at the baseline origin and extends upward by ascent; with ascent 10,
        // descent 3 and advance 8 it is (0, -10, 8, 13).
        return new FloatRectangle(0.0f, -ascent, advance, ascent + descent);
    }

    public abstract float getAscent();

    public abstract float getAdvance();

    public abstract float getDescent();

    public LayoutParams createStyle() {
        float advance = getAdvance();
        // Both values are a third of the advance, so an advance of 9 gives 3 and 3.
        float f = advance / 3.0f;
        float f2 = advance / 3.0f;
        return new LayoutParams(advance, false, 2, f, f2, false, 1, 0.0f, 0.0f);
    }

    public abstract void draw(FontMetrics canvas, float x, float y);
}
