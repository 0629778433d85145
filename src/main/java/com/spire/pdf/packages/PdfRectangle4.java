/*
 * A rectangle shape drawn with an optional pen outline and brush fill. Constructors differ only in
 * how bounds are given and in which of pen and brush is supplied: RectF bounds are converted with
 * PdfRectangle2.fromRectF, width-and-height forms place the corner at 0,0, and the pen-only and
 * brush-only forms pass null for the other. drawTo hands the pen, brush and bounds, converted back
 * to RectF, to the canvas.
 */
package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfPen;

public class PdfRectangle4 extends PdfShape {
    /**
     * Not callable from outside, so every instance is built with bounds.
     */
    private PdfRectangle4() {
    }

    public PdfRectangle4(PdfPen pen, RectF bounds) {
        this(pen, PdfRectangle2.fromRectF(bounds));
    }

    public PdfRectangle4(PdfPen pen, float x, float y, float width, float height) {
        super(pen, null, x, y, width, height);
    }

    public PdfRectangle4(PdfPen pen, float width, float height) {
        // For example, width 50 and height 20 give bounds starting at 0,0 and reaching 50,20.
        this(pen, 0, 0, width, height);
    }

    public PdfRectangle4(PdfPen pen, PdfRectangle2 bounds) {
        super(pen, null, bounds);
    }

    public PdfRectangle4(PdfBrush brush, RectF bounds) {
        this(brush, PdfRectangle2.fromRectF(bounds));
    }

    public PdfRectangle4(PdfBrush brush, float x, float y, float width, float height) {
        super(null, brush, x, y, width, height);
    }

    public PdfRectangle4(PdfBrush brush, float width, float height) {
        this(brush, 0, 0, width, height);
    }

    public PdfRectangle4(PdfBrush brush, PdfRectangle2 bounds) {
        super(null, brush, bounds);
    }

    public PdfRectangle4(PdfRectangle2 bounds) {
        super(bounds);
    }

    public PdfRectangle4(RectF bounds) {
        this(PdfRectangle2.fromRectF(bounds));
    }

    public PdfRectangle4(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public PdfRectangle4(float width, float height) {
        this(0, 0, width, height);
    }

    public PdfRectangle4(PdfPen pen, PdfBrush brush, RectF bounds) {
        this(pen, brush, PdfRectangle2.fromRectF(bounds));
    }

    public PdfRectangle4(PdfPen pen, PdfBrush brush, float x, float y, float width, float height) {
        super(pen, brush, x, y, width, height);
    }

    public PdfRectangle4(PdfPen pen, PdfBrush brush, float width, float height) {
        this(pen, brush, 0, 0, width, height);
    }

    public PdfRectangle4(PdfPen pen, PdfBrush brush, PdfRectangle2 bounds) {
        super(pen, brush, bounds);
    }

    @Override
    public void drawTo(PdfCanvas canvas) {
        // A null canvas throws NullPointerException before anything is drawn.
        if (canvas == null)
            throw new NullPointerException(NullMessages.decodeMessage(""));

        canvas.drawRectangle(getPen(), getBrush(), PdfRectangle2.toRectF(this.getBounds()));
    }
}
