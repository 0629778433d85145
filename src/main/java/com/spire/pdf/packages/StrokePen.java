package com.spire.pdf.packages;

/**
 * A pen that strokes lines and outlines: the brush it paints with and the width of its line,
 * the caps at the ends of its lines and its dashes, how its lines join, and its dash pattern.
 */
public class StrokePen implements Disposable2 {
    private Brush2 brush;
    private float width;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    private float miterLimit = 10.0f;
    private float[] dashPattern;
    private float dashOffset;

    public StrokePen(Brush2 brush) {
        this(brush, 1.0f);
    }

    public StrokePen(Brush2 brush, float width) {
        this.brush = brush;
        this.width = width;
    }

    /** A pen of one colour, one unit wide. */
    public StrokePen(PdfColor color) {
        this(new GuardedValue(color));
    }

    /**
     * Returns the brush the pen paints with.
     */
    public Brush2 getPath() {
        return brush;
    }

    public Brush2 getBrush() {
        return brush;
    }

    /** The colour of a pen that paints with one colour. */
    public PdfColor getColor() {
        return ((GuardedValue) brush).getValue();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    public void setStartCap(int value) {
        startCap = value;
    }

    public void setEndCap(int value) {
        endCap = value;
    }

    public int getDashCap() {
        return dashCap;
    }

    public void setDashCap(int value) {
        dashCap = value;
    }

    public void setLineJoin(int value) {
        lineJoin = value;
    }

    public void setMiterLimit(float value) {
        miterLimit = value;
    }

    /** The lengths of the dashes and the gaps between them, in widths of the pen; null when solid. */
    public float[] getDashPattern() {
        return dashPattern;
    }

    public void setDashPattern(float[] value) {
        dashPattern = value;
    }

    public void setDashOffset(float value) {
        dashOffset = value;
    }

    /**
     * Lets go of the brush; the pen is not used after this.
     */
    @Override
    public void dispose() {
        brush = null;
    }
}
