package com.spire.pdf.packages;

/**
 * The image (or shading) settings of a chart element's render settings: the index of the image
 * style the drawing's resources name it by, the indexed colour it takes and the brush laid over
 * that colour (none where null).
 */
public class StyleSpec {
    private final int styleIndex;
    private final int color;
    private final BrushSource brush;

    public StyleSpec(int styleIndex, int color, BrushSource brush) {
        this.styleIndex = styleIndex;
        this.color = color;
        this.brush = brush;
    }

    /** The name the drawing's resources give the style under. */
    public String getName() {
        return Integer.toString(this.styleIndex);
    }

    /** The indexed colours the element cycles through: the one colour given. */
    public int[] getColors() {
        return new int[] { this.color };
    }

    /** The brushes the element cycles through: the one brush given, or none. */
    public BrushSource[] getBrushes() {
        return this.brush == null ? null : new BrushSource[] { this.brush };
    }
}
