package com.spire.pdf.packages;

/**
 * The text rendering mode (Tr) by its number, 0 to 7 (PDF 9.3.6, Table 106), as the text state
 * takes it through GraphicsWrapper.setLineCap: fill, stroke, both, neither, then the same four
 * adding the text to the clipping path.
 */
public enum CapStyle {
    FILL,
    STROKE,
    FILL_STROKE,
    INVISIBLE,
    FILL_CLIP,
    STROKE_CLIP,
    FILL_STROKE_CLIP,
    CLIP;

    public static CapStyle fromValue(int value) {
        if (value < 0 || value >= values().length) {
            throw new IllegalArgumentException("Text rendering mode " + value);
        }
        return values()[value];
    }
}
