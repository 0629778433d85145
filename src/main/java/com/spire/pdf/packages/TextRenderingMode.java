package com.spire.pdf.packages;

/**
 * How text is painted: the PDF text rendering modes (fill, stroke, both, neither),
 * each of which may also add the glyphs to the clipping path (its value with the
 * {@link #CLIP} bit); {@link #UNSET} where no mode is set.
 */
public enum TextRenderingMode {
    UNSET(-1),
    FILL(0),
    STROKE(1),
    FILL_STROKE(2),
    None(3),
    CLIP(4),
    STROKE_CLIP(5),
    FILL_STROKE_CLIP(6),
    CLIP_ONLY(7);

    private final int value;

    TextRenderingMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The mode with the value; a mode's value or'ed with {@link #CLIP} gives its clipping form. */
    public static TextRenderingMode fromValue(int value) {
        for (TextRenderingMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
