package com.spire.pdf.packages;

/**
 * The legend keys of a chart's table or legend, resolved from the entries' font size: the box of
 * the key drawn before each entry's text (a square about the height of a capital letter) and the
 * gap between key and text. Without keys the box is empty and no gap is left.
 */
public class StyleResult {
    private static final float KEY_SCALE = 0.7f;
    private static final float SPACING_SCALE = 0.5f;

    private final float symbolWidth;
    private final float symbolHeight;
    private final float symbolSpacing;

    public StyleResult(float symbolWidth, float symbolHeight, float symbolSpacing) {
        this.symbolWidth = symbolWidth;
        this.symbolHeight = symbolHeight;
        this.symbolSpacing = symbolSpacing;
    }

    /** The keys of the table's entries, set in a font of the size; showKeys false leaves them out. */
    public static StyleResult resolve(TableModel table, float fontSize, boolean showKeys) {
        if (!showKeys || table == null) {
            return new StyleResult(0f, 0f, 0f);
        }
        float side = fontSize * KEY_SCALE;
        return new StyleResult(side, side, fontSize * SPACING_SCALE);
    }

    public float getSymbolWidth() {
        return this.symbolWidth;
    }

    public float getSymbolHeight() {
        return this.symbolHeight;
    }

    public float getSymbolSpacing() {
        return this.symbolSpacing;
    }

    /** The box of a key, at the origin. */
    public PdfRectangle2 getShape() {
        return new PdfRectangle2(0f, 0f, this.symbolWidth, this.symbolHeight);
    }

    /** The box a key is drawn in, as the entry's text run takes it: the same box. */
    public PdfRectangle2 getResult() {
        return getShape();
    }
}
