package com.spire.pdf.packages;

/**
 * A linear gradient brush: the colours go from the start colour to the end colour across its
 * bounds, along its angle, or from its start point to its end point where it has both; preset
 * colour stops (the functions) or blend factors (the decode array) change how they go.
 */
public class GradientPaint extends GradientBase {
    private final PdfRectangle2 bounds;
    private Color3 startColor;
    private Color3 endColor;
    private Point4 startPoint = new Point4();
    private Point4 endPoint = new Point4();
    private double angle;
    private final int gradientMode = 0;

    public GradientPaint(PdfRectangle2 bounds, Color3 startColor, Color3 endColor) {
        super(GradientKind.PAINT);
        this.bounds = bounds;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public PdfRectangle2 getBounds() {
        return this.bounds;
    }

    public PdfRectangle2 getGradientRect() {
        return this.bounds;
    }

    public Color3 getStartColor() {
        return this.startColor;
    }

    public Color3 getEndColor() {
        return this.endColor;
    }

    /** The colour that stands for the brush where one colour has to: its start colour. */
    public Color3 getColor() {
        return this.startColor;
    }

    public Point4 getStartPoint() {
        return this.startPoint;
    }

    public Point4 getEndPoint() {
        return this.endPoint;
    }

    /** Drops the start and end points: the gradient then runs across its bounds. */
    public void reset() {
        this.startPoint = new Point4();
        this.endPoint = new Point4();
    }

    /** The angle of the gradient in degrees, clockwise from the x axis. */
    public double getAngle() {
        return this.angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    /**
     * The direction across the bounds (0 horizontal, 1 vertical, 2 forward diagonal, 3 backward
     * diagonal): a brush read from a metafile runs horizontally across its rectangle, its
     * transform turning it.
     */
    public int getGradientMode() {
        return this.gradientMode;
    }

    /** The preset colours and where each stands. */
    public ColorStop[] getColorStops() {
        return getFunctions();
    }
}
