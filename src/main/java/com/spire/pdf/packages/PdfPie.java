/*
 * Describes a pie slice by its bounding rectangle, a start angle and a sweep angle, with an
 * optional pen and brush. The many constructors funnel into the PdfShape constructors that take
 * coordinates, a PdfRectangle2, or a pen with a null brush, and set the pen and brush afterwards
 * where given. draw passes the stored geometry, angles and paint objects to PdfCanvas.drawPie.
 */
package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfPen;

public class PdfPie extends PdfShape {
    public PdfPie() {
    }

    /**
     * Overloads that take only width and height place the rectangle at the origin, x = 0 and y =
     * 0.
     */
    public PdfPie(float width, float height, float startAngle, float sweepAngle) {
        this(0.0f, 0.0f, width, height, startAngle, sweepAngle);
    }

    public PdfPie(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        super(x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * An Android RectF is converted to PdfRectangle2 once here and then follows the PdfRectangle2
     * path.
     */
    public PdfPie(RectF rect, float startAngle, float sweepAngle) {
        this(PdfRectangle2.fromRectF(rect), startAngle, sweepAngle);
    }

    public PdfPie(PdfBrush brush, float width, float height, float startAngle, float sweepAngle) {
        this(brush, 0.0f, 0.0f, width, height, startAngle, sweepAngle);
    }

    public PdfPie(PdfBrush brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        this(x, y, width, height, startAngle, sweepAngle);
        this.setBrush(brush);
    }

    public PdfPie(PdfBrush brush, RectF rect, float startAngle, float sweepAngle) {
        this(brush, PdfRectangle2.fromRectF(rect), startAngle, sweepAngle);
    }

    public PdfPie(PdfBrush brush, PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        this(bounds, startAngle, sweepAngle);
        this.setBrush(brush);
    }

    public PdfPie(PdfPen pen, float width, float height, float startAngle, float sweepAngle) {
        this(pen, 0.0f, 0.0f, width, height, startAngle, sweepAngle);
    }

    /**
     * Pen-only constructors pass a null brush straight to the superclass instead of calling
     * setBrush.
     */
    public PdfPie(PdfPen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        super(pen, null, x, y, width, height, startAngle, sweepAngle);
    }

    public PdfPie(PdfPen pen, RectF rect, float startAngle, float sweepAngle) {
        this(pen, PdfRectangle2.fromRectF(rect), startAngle, sweepAngle);
    }

    public PdfPie(PdfPen pen, PdfBrush brush, float width, float height, float startAngle, float sweepAngle) {
        this(pen, brush, 0.0f, 0.0f, width, height, startAngle, sweepAngle);
    }

    /**
     * The geometry is stored first, then the pen and then the brush are applied through their
     * setters.
     */
    public PdfPie(PdfPen pen, PdfBrush brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        this(x, y, width, height, startAngle, sweepAngle);
        this.setPen(pen);
        this.setBrush(brush);
    }

    public PdfPie(PdfPen pen, PdfBrush brush, RectF rect, float startAngle, float sweepAngle) {
        this(pen, brush, PdfRectangle2.fromRectF(rect), startAngle, sweepAngle);
    }

    public PdfPie(PdfPen pen, PdfBrush brush, PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        this(bounds, startAngle, sweepAngle);
        this.setPen(pen);
        this.setBrush(brush);
    }

    public PdfPie(PdfPen pen, PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        super(pen, null, bounds, startAngle, sweepAngle);
    }

    public PdfPie(PdfRectangle2 bounds, float startAngle, float sweepAngle) {
        super(bounds, startAngle, sweepAngle);
    }

    /**
     * A null canvas fails at once with NullPointerException; otherwise the bounds are converted
     * back to a RectF for drawPie.
     */
    @Override
    public void draw(PdfCanvas canvas) {
        if (canvas == null) {
            throw new NullPointerException(NameSuffixA.decode(""));
        }
        canvas.drawPie(this.getPen(), this.getBrush(), PdfRectangle2.toRectF(this.bounds()), this.getStartAngle(), this.getSweepAngle());
    }
}
