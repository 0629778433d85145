package com.spire.pdf.packages;

/**
 * The text settings of a chart element's render settings: the index of the text style the
 * drawing's resources name it by, the indexed colour the text takes, the brush laid over that
 * colour (none where null) and the font size (none where not above zero).
 */
public class MarginTrio {
    private final int styleIndex;
    private final int color;
    private final BrushSource brush;
    private final double fontSize;

    public MarginTrio(int styleIndex, int color, BrushSource brush, double fontSize) {
        this.styleIndex = styleIndex;
        this.color = color;
        this.brush = brush;
        this.fontSize = fontSize;
    }

    /** The name the drawing's resources give the text style under. */
    public String getName() {
        return Integer.toString(this.styleIndex);
    }

    /** The indexed colours the text cycles through: the one colour given. */
    public int[] getColors() {
        return new int[] { this.color };
    }

    /** The brushes the text cycles through: the one brush given, or none. */
    public BrushSource[] getBrushes() {
        return this.brush == null ? null : new BrushSource[] { this.brush };
    }

    public float getFontSize() {
        return (float) this.fontSize;
    }
}
