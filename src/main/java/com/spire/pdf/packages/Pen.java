package com.spire.pdf.packages;

/**
 * A pen of one colour (or of a brush) that strokes lines and outlines: besides the brush and width
 * of a stroke pen it keeps the dash style (0 solid ... 5 custom), the custom dash pattern and the
 * miter limit of its joins.
 */
public class Pen extends StrokePen {
    private PdfColor color;
    private int dashStyle;
    private float[] dashPattern;
    private float miterLimit = 10.0f;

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
}
