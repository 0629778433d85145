package com.spire.pdf.packages;

/**
 * A pen of one colour (or of a brush) that strokes lines and outlines: besides the brush and width
 * of a stroke pen it keeps the dash style (0 solid ... 5 custom), the custom dash pattern and its
 * offset, the caps at the ends of its lines, how its lines join, the miter limit of its joins and
 * the compound array (the fractions of the width across which parallel lines are drawn).
 */
public class Pen extends StrokePen {
    private PdfColor color;
    private float[] compoundArray = new float[0];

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

    public int getDashStyle() {
        return dashStyle;
    }

    public void setDashStyleType(int style) {
        this.dashStyle = style;
    }

    public float[] getDashPattern() {
        return dashPattern;
    }

    /**
     * Sets a custom pattern of dash and gap lengths; the dash style becomes custom.
     */
    public void setDashPattern(float[] pattern) {
        this.dashPattern = pattern;
        this.dashStyle = 5;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        this.miterLimit = value;
    }

    public float getDashPhase() {
        return dashOffset;
    }

    @Override
    public void setDashOffset(float value) {
        super.setDashOffset(value);
        this.dashOffset = value;
    }

    /** A copy of the dash pattern, or an empty one for a solid pen. */
    public float[] getDashPatternCopy() {
        return dashPattern == null ? new float[0] : dashPattern.clone();
    }

    public int getStartMarkerType() {
        return startCap;
    }

    @Override
    public void setStartCap(int value) {
        super.setStartCap(value);
        this.startCap = value;
    }

    public int getEndMarkerType() {
        return endCap;
    }

    @Override
    public void setEndCap(int value) {
        super.setEndCap(value);
        this.endCap = value;
    }

    /** How the pen's lines join. */
    public int getCapStyleValue() {
        return lineJoin;
    }

    @Override
    public void setLineJoin(int value) {
        super.setLineJoin(value);
        this.lineJoin = value;
    }

    /** Pairs of fractions of the width, each pair the start and end of one of the parallel lines. */
    public float[] getDashFractions() {
        return compoundArray;
    }
}
