package com.spire.pdf.packages;

/**
 * A pen that strokes lines and outlines: the brush it paints with and the width of its line,
 * the caps at the ends of its lines and its dashes, how its lines join, and its dash pattern.
 */
public class StrokePen implements Disposable2, DeepCloneable {
    private Brush2 brush;
    private float width;
    protected int startCap;
    protected int endCap;
    private int dashCap;
    protected int lineJoin;
    protected float miterLimit = 10.0f;
    protected float[] dashPattern;
    protected float dashOffset;
    protected int dashStyle;
    private int alignment;
    private float[] compoundArray = new float[0];
    private MarkerPair customStartCap;
    private MarkerPair customEndCap;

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

    /** The kind of cap at the start of each line. */
    public int getStartLineCap() {
        return startCap;
    }

    /** The kind of cap at the end of each line. */
    public int getEndLineCap() {
        return endCap;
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

    public int getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(int value) {
        lineJoin = value;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public void setMiterLimit(float value) {
        miterLimit = value;
    }

    /** The lengths of the dashes and the gaps between them, in widths of the pen; null when solid. */
    public float[] getDashPattern() {
        return dashPattern;
    }

    /** Sets a dash pattern of the pen's own, which makes the dash style 5. */
    public void setDashPattern(float[] value) {
        dashPattern = value;
        dashStyle = 5;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public void setDashOffset(float value) {
        dashOffset = value;
    }

    /** Where the line lies against the path it strokes: 0 centred on it, else inset. */
    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    /** Pairs of fractions of the width, each pair the start and end of one of the parallel lines; empty for one line. */
    public float[] getCompoundArray() {
        return compoundArray;
    }

    public void setCompoundArray(float[] value) {
        compoundArray = value == null ? new float[0] : value;
    }

    /**
     * Lets go of the brush; the pen is not used after this.
     */
    @Override
    public void dispose() {
        brush = null;
    }

    /** The shape drawn at the start of each line, where the pen has one of its own; else null. */
    public MarkerPair getStartCap() {
        return customStartCap;
    }

    /** The shape drawn at the end of each line, where the pen has one of its own; else null. */
    public MarkerPair getEndCap() {
        return customEndCap;
    }

    /** The scale the caps' shapes are drawn at, and the path trimmed for them by: the pen's width. */
    public float getCapOffset() {
        return width;
    }

    /** The shapes drawn at the start and at the end of each line. */
    public MarkerPair[] getCaps() {
        return new MarkerPair[] {customStartCap, customEndCap};
    }

    /** The kind of dashes: 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot, 5 a pattern of its own. */
    public int getDashStyle() {
        return dashStyle;
    }

    /**
     * Sets the kind of dashes: 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot; a solid pen
     * has no dash pattern.
     */
    public void setDashStyle(int value) {
        dashStyle = value;
        switch (value) {
            case 0:
                dashPattern = null;
                break;
            case 1:
                dashPattern = new float[] {3.0F, 1.0F};
                break;
            case 2:
                dashPattern = new float[] {1.0F, 1.0F};
                break;
            case 3:
                dashPattern = new float[] {3.0F, 1.0F, 1.0F, 1.0F};
                break;
            case 4:
                dashPattern = new float[] {3.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F};
                break;
            default:
                break;
        }
    }

    /** Sets the caps at the start and end of lines and at the ends of dashes. */
    public void setLineCaps(int startCap, int endCap, int dashCap) {
        this.startCap = startCap;
        this.endCap = endCap;
        this.dashCap = dashCap;
    }

    /**
     * A pen of the same class (a Pen stays a Pen) with the same settings, holding its own copy of
     * the dash pattern.
     */
    @Override
    public Object deepClone() {
        StrokePen copy;
        try {
            copy = (StrokePen) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        copy.dashPattern = dashPattern == null ? null : dashPattern.clone();
        copy.compoundArray = compoundArray.clone();
        return copy;
    }

    /** The outline of the area the pen covers when it strokes the given shape. */
    public java.awt.Shape createStrokedShape(java.awt.Shape shape) {
        return toStroke().createStrokedShape(shape);
    }

    /** The shape widened to the area the pen's line covers along it, as a fill would draw it. */
    public java.awt.Shape createWidenedShape(java.awt.Shape shape) {
        java.awt.geom.Path2D.Float widened = new java.awt.geom.Path2D.Float(java.awt.geom.Path2D.WIND_NON_ZERO);
        widened.append(toStroke().createStrokedShape(shape), false);
        return widened;
    }

    /**
     * The pen as a stroke: caps 0 flat, 1 square, 2 round; joins 0 miter, 1 bevel, 2 round, 3 clipped miter;
     * the dash pattern in multiples of the width.
     */
    private java.awt.BasicStroke toStroke() {
        float lineWidth = width <= 0 ? 1.0F : width;
        int cap = startCap == 1 ? java.awt.BasicStroke.CAP_SQUARE
                : startCap == 2 ? java.awt.BasicStroke.CAP_ROUND : java.awt.BasicStroke.CAP_BUTT;
        int join = lineJoin == 1 ? java.awt.BasicStroke.JOIN_BEVEL
                : lineJoin == 2 ? java.awt.BasicStroke.JOIN_ROUND : java.awt.BasicStroke.JOIN_MITER;
        float[] dash = null;
        if (dashPattern != null && dashPattern.length > 0) {
            dash = new float[dashPattern.length];
            for (int i = 0; i < dash.length; i++) {
                dash[i] = Math.max(dashPattern[i] * lineWidth, 0.01F);
            }
        }
        return new java.awt.BasicStroke(lineWidth, cap, join, Math.max(miterLimit, 1.0F), dash, dashOffset * lineWidth);
    }
}
