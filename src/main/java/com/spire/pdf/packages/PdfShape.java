package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfPen;

/**
 * A shape drawn in a box (a rectangle, or a pie of an ellipse between two
 * angles): the pen that outlines it, the brush that fills it, its bounds and,
 * for the curved shapes, its start and sweep angles.
 */
public abstract class PdfShape {

    private PdfPen pen;
    private PdfBrush brush;
    private PdfRectangle2 bounds = new PdfRectangle2();
    private float startAngle;
    private float sweepAngle;

    protected PdfShape() {
    }

    protected PdfShape(float x, float y, float width, float height) {
        this(new PdfRectangle2(x, y, width, height));
    }

    protected PdfShape(PdfRectangle2 bounds) {
        this.bounds = bounds;
    }

    protected PdfShape(PdfPen pen, PdfBrush brush, float x, float y, float width, float height) {
        this(pen, brush, new PdfRectangle2(x, y, width, height));
    }

    protected PdfShape(PdfPen pen, PdfBrush brush, PdfRectangle2 bounds) {
        this.pen = pen;
        this.brush = brush;
        this.bounds = bounds;
    }

    protected PdfShape(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        this(new PdfRectangle2(x, y, width, height), startAngle, sweepAngle);
    }

    protected PdfShape(PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        this(null, null, bounds, startAngle, sweepAngle);
    }

    protected PdfShape(PdfPen pen, PdfBrush brush, float x, float y, float width, float height,
                       float startAngle, float sweepAngle) {
        this(pen, brush, new PdfRectangle2(x, y, width, height), startAngle, sweepAngle);
    }

    protected PdfShape(PdfPen pen, PdfBrush brush, PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        this(pen, brush, bounds);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public PdfPen getPen() {
        return pen;
    }

    public void setPen(PdfPen pen) {
        this.pen = pen;
    }

    public PdfBrush getBrush() {
        return brush;
    }

    public void setBrush(PdfBrush brush) {
        this.brush = brush;
    }

    public PdfRectangle2 getBounds() {
        return bounds;
    }

    public PdfRectangle2 bounds() {
        return bounds;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    /** Draws the shape on the canvas; a shape gives this or {@link #drawTo}, each hands on to the other. */
    public void draw(PdfCanvas canvas) {
        drawTo(canvas);
    }

    public void drawTo(PdfCanvas canvas) {
        draw(canvas);
    }
}
