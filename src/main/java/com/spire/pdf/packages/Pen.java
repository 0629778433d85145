package com.spire.pdf.packages;

/**
 * A pen of one colour (or of a brush) that strokes lines and outlines: a stroke pen (brush, width,
 * dash style, dash pattern and offset, caps, joins, miter limit, and the compound array: the
 * fractions of the width across which parallel lines are drawn) that also keeps its colour.
 */
public class Pen extends StrokePen {
    private PdfColor color;

    public Pen(PdfColor color) {
        this(color, 1.0f);
    }

    public Pen(PdfColor color, float width) {
        super(new GuardedValue(color), width);
        this.color = color;
    }

    public Pen(Brush2 brush) {
        super(brush, 1.0f);
        if (brush instanceof GuardedValue) {
            this.color = ((GuardedValue) brush).getValue();
        }
    }

    /**
     * The colour the pen strokes with.
     */
    public PdfColor getPlainPath() {
        return color;
    }

    public void setDashStyleType(int style) {
        this.dashStyle = style;
    }

    public float getDashPhase() {
        return dashOffset;
    }

    /** A copy of the dash pattern, or an empty one for a solid pen. */
    public float[] getDashPatternCopy() {
        return dashPattern == null ? new float[0] : dashPattern.clone();
    }

    public int getStartMarkerType() {
        return startCap;
    }

    public int getEndMarkerType() {
        return endCap;
    }

    /** How the pen's lines join. */
    public int getCapStyleValue() {
        return lineJoin;
    }

    /** Pairs of fractions of the width, each pair the start and end of one of the parallel lines. */
    public float[] getDashFractions() {
        return getCompoundArray();
    }
}
